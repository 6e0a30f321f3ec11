/*
 * Builds two dynamic definitions, one for the store's parameters and one for its metadata, then
 * registers the provider and parameters classes under the provider's name. Once that is done,
 * createStoreParameters and openStore can find the provider by that name.
 */
package org.solvelin.fmap.dal.store.seismic;

import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dataTypes.DataType;
import org.solvelin.tools.dynobject.DynObjectManager;
import org.solvelin.tools.dynobject.DynStruct;

/**
 * Called once at start-up: defines the parameters and metadata of the Seismic store and registers
 * its provider with the data manager.
 */
public class SeismicLibrary {

	public static void initialize() {
		DynObjectManager dynManager = ToolsLocator.getDynObjectManager();
		DynStruct parameters = dynManager.createDynClass(SeismicStoreParameters.PARAMETERS_DEFINITION_NAME,
				SeismicStoreProvider.DESCRIPTION);
		parameters.addDynField("file", DataType.OBJECT);
		parameters.addDynField("CRS", DataType.OBJECT);
		// The seven names become string fields; Year is a string here too, as it is in
		// P190Parser's row type.
		for (String name : new String[] { "ProviderName", "parser", "locale", "ProjectID", "Project", "Year", "State" }) {
			parameters.addDynField(name, DataType.STRING);
		}
		DynStruct metadata = dynManager.createDynClass(SeismicStoreProvider.METADATA_DEFINITION_NAME,
				SeismicStoreProvider.DESCRIPTION);
		// The metadata holds only the CRS and the envelope, the two values that the example and
		// the test read back from an open store.
		metadata.addDynField("CRS", DataType.OBJECT);
		metadata.addDynField("Envelope", DataType.OBJECT);
		DALLocator.getDataManager().registerStoreProvider(SeismicStoreProvider.NAME, SeismicStoreProvider.class,
				SeismicStoreParameters.class);
	}
}

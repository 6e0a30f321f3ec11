/*
 * Opens a seismic file as a feature store from the command line, then prints its feature type,
 * each feature, the feature count and the "Envelope" value of the store's metadata.
 * SeismicLibrary.initialize must run before createStoreParameters, because the data manager
 * creates the parameters from the classes that initialize registers.
 */
package org.solvelin.fmap.dal.store.seismic.example;

import java.io.File;

import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.store.seismic.SeismicLibrary;
import org.solvelin.fmap.dal.store.seismic.SeismicStoreParameters;
import org.solvelin.fmap.dal.store.seismic.SeismicStoreProvider;
import org.solvelin.tools.dispose.DisposableIterator;

/**
 * Arguments: file parser [projectId projectName year state]
 */
public class SeismicExample {

	public static void main(String[] args) throws Exception {
		SeismicLibrary.initialize();
		DataManager manager = DALLocator.getDataManager();
		SeismicStoreParameters parameters = (SeismicStoreParameters) manager.createStoreParameters(SeismicStoreProvider.NAME);
		parameters.setFile(new File(args[0]));
		parameters.setDynValue("parser", args[1]);
		// The project values are set only when all four optional arguments are given, so three to
		// five arguments leave them unset. A year that is not an integer makes parseInt throw
		// NumberFormatException.
		if (args.length > 5) {
			parameters.setProjectId(args[2]);
			parameters.setProjectName(args[3]);
			parameters.setProjectYear(Integer.parseInt(args[4]));
			parameters.setEstado(args[5]);
		}
		FeatureStore store = manager.openStore(parameters);
		System.out.println("Feature type: " + store.getDefaultFeatureType());
		DisposableIterator it = store.getFeatureSet().fastIterator();
		while (it.hasNext()) {
			System.out.println(it.next());
		}
		System.out.println("Features: " + store.getFeatureCount());
		System.out.println("Envelope: " + store.getDynValue("Envelope"));
	}
}

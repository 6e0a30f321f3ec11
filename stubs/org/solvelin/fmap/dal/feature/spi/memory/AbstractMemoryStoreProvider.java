// Stand-in for the GIS host.
package org.solvelin.fmap.dal.feature.spi.memory;

import java.util.Iterator;
import java.util.List;

import org.solvelin.fmap.dal.DataStoreParameters;
import org.solvelin.fmap.dal.exception.InitializeException;
import org.solvelin.fmap.dal.exception.OpenException;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.FeatureType;
import org.solvelin.fmap.dal.feature.exception.PerformEditingException;
import org.solvelin.fmap.dal.feature.spi.FeatureProvider;
import org.solvelin.fmap.dal.feature.spi.FeatureStoreProviderServices;
import org.solvelin.fmap.dal.resource.spi.ResourceProvider;
import org.solvelin.fmap.dal.spi.DataStoreProviderServices;
import org.solvelin.tools.dynobject.DynObject;
import org.solvelin.tools.dynobject.exception.DynFieldNotFoundException;

public abstract class AbstractMemoryStoreProvider {

	protected List<FeatureProvider> data;
	private final DataStoreParameters parameters;
	private final FeatureStoreProviderServices storeServices;
	private final DynObject metadata;

	protected AbstractMemoryStoreProvider(DataStoreParameters parameters, DataStoreProviderServices storeServices,
			DynObject metadata) {
		this.parameters = parameters;
		this.storeServices = (FeatureStoreProviderServices) storeServices;
		this.metadata = metadata;
	}

	public DataStoreParameters getParameters() {
		return parameters;
	}

	public FeatureStoreProviderServices getStoreServices() {
		return storeServices;
	}

	public FeatureStore getFeatureStore() {
		return storeServices.getFeatureStore();
	}

	public List<FeatureProvider> getFeatureProviders() {
		return data;
	}

	public Object getDynValue(String name) throws DynFieldNotFoundException {
		return metadata.getDynValue(name);
	}

	protected ResourceProvider createResource(String type, Object[] params) {
		return new ResourceProvider(type, params);
	}

	protected FeatureProvider createFeatureProvider(FeatureType type) {
		return new FeatureProvider(type);
	}

	protected void addFeatureProvider(FeatureProvider feature) {
		feature.setOID(createNewOID());
		data.add(feature);
	}

	protected abstract void initializeFeatureTypes() throws InitializeException;

	public abstract void open() throws OpenException;

	public abstract void performChanges(Iterator deleteds, Iterator inserteds, Iterator updateds,
			Iterator originalFeatureTypesUpdated) throws PerformEditingException;

	public abstract int getOIDType();

	public abstract boolean supportsAppendMode();

	public abstract void append(FeatureProvider featureProvider);

	public abstract void beginAppend();

	public abstract void endAppend();

	public abstract Object createNewOID();
}

// Stand-in for the GIS host.
package org.solvelin.fmap.dal;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.solvelin.fmap.dal.exception.InitializeException;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.spi.memory.AbstractMemoryStoreProvider;
import org.solvelin.fmap.dal.spi.DataStoreProviderServices;

public class DataManager {

	private final Map<String, Class<?>[]> providers = new HashMap<>();

	public void registerStoreProvider(String name, Class<?> providerClass, Class<?> parametersClass) {
		providers.put(name, new Class<?>[] { providerClass, parametersClass });
	}

	public DataStoreParameters createStoreParameters(String name) throws ReflectiveOperationException {
		return (DataStoreParameters) providers.get(name)[1].getConstructor().newInstance();
	}

	public FeatureStore openStore(DataStoreParameters parameters) throws Exception {
		String name = parameters.getDataStoreName();
		if (!parameters.isValid()) {
			throw new InitializeException("The parameters of '" + name + "' are not valid", null);
		}
		Class<?>[] classes = providers.get(name);
		FeatureStore store = new FeatureStore();
		try {
			store.setProvider((AbstractMemoryStoreProvider) classes[0]
					.getConstructor(classes[1], DataStoreProviderServices.class).newInstance(parameters, store));
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
		return store;
	}
}

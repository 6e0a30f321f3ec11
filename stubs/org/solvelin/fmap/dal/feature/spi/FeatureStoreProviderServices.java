// Stand-in for the GIS host.
package org.solvelin.fmap.dal.feature.spi;

import java.util.List;

import org.solvelin.fmap.dal.feature.EditableFeatureType;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.FeatureType;
import org.solvelin.fmap.dal.resource.spi.ResourceProvider;
import org.solvelin.fmap.dal.spi.DataStoreProviderServices;

public interface FeatureStoreProviderServices extends DataStoreProviderServices {

	FeatureStore getFeatureStore();

	FeatureType getDefaultFeatureType();

	void setFeatureTypes(List<FeatureType> types, FeatureType defaultType);

	EditableFeatureType createFeatureType(String id);

	FeatureProvider getFeatureProviderFromFeature(Feature feature);

	void notifyChange(String notification, ResourceProvider resource);
}

// Stand-in for the GIS host.
package org.solvelin.fmap.dal.feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.solvelin.fmap.dal.feature.exception.PerformEditingException;
import org.solvelin.fmap.dal.feature.spi.FeatureProvider;
import org.solvelin.fmap.dal.feature.spi.FeatureStoreProviderServices;
import org.solvelin.fmap.dal.feature.spi.memory.AbstractMemoryStoreProvider;
import org.solvelin.fmap.dal.resource.spi.ResourceProvider;
import org.solvelin.tools.exception.BaseException;
import org.solvelin.tools.visitor.Visitor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FeatureStore implements FeatureStoreProviderServices {

	private static final Logger logger = LoggerFactory.getLogger(FeatureStore.class);

	private AbstractMemoryStoreProvider provider;
	private FeatureType defaultType;
	private List<Feature> inserted;
	private List<Feature> deleted;
	private String lastChange;

	public void setProvider(AbstractMemoryStoreProvider provider) {
		this.provider = provider;
	}

	public FeatureStore getFeatureStore() {
		return this;
	}

	public FeatureType getDefaultFeatureType() {
		return defaultType;
	}

	public void setFeatureTypes(List<FeatureType> types, FeatureType defaultType) {
		this.defaultType = defaultType;
	}

	public EditableFeatureType createFeatureType(String id) {
		return new EditableFeatureType(id);
	}

	public FeatureProvider getFeatureProviderFromFeature(Feature feature) {
		return (FeatureProvider) feature;
	}

	public void notifyChange(String notification, ResourceProvider resource) {
		logger.info("{} from {}", notification, resource);
		lastChange = notification;
	}

	public String getLastChange() {
		return lastChange;
	}

	public Object getDynValue(String name) {
		return provider.getDynValue(name);
	}

	private List<Feature> features() {
		List<Feature> features = new ArrayList<>(provider.getFeatureProviders());
		if (inserted != null) {
			features.removeAll(deleted);
			features.addAll(inserted);
		}
		return features;
	}

	public FeatureSet getFeatureSet() {
		return new FeatureSet(features());
	}

	public long getFeatureCount() {
		return features().size();
	}

	public void accept(Visitor visitor) throws BaseException {
		for (Feature feature : features()) {
			visitor.visit(feature);
		}
	}

	public void edit() {
		inserted = new ArrayList<>();
		deleted = new ArrayList<>();
	}

	public FeatureProvider createNewFeature() {
		return new FeatureProvider(defaultType);
	}

	public void insert(Feature feature) {
		inserted.add(feature);
	}

	public void delete(Feature feature) {
		deleted.add(feature);
	}

	public void finishEditing() throws PerformEditingException {
		provider.performChanges(deleted.iterator(), inserted.iterator(), Collections.emptyIterator(),
				Collections.emptyIterator());
		inserted = null;
		deleted = null;
	}
}

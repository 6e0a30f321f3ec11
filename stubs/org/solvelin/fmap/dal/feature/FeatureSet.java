// Stand-in for the GIS host.
package org.solvelin.fmap.dal.feature;

import java.util.Iterator;
import java.util.List;

import org.solvelin.tools.dispose.DisposableIterator;

public class FeatureSet {

	private final List<Feature> features;

	public FeatureSet(List<Feature> features) {
		this.features = features;
	}

	public DisposableIterator fastIterator() {
		Iterator<Feature> it = features.iterator();
		return new DisposableIterator() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public Object next() {
				return it.next();
			}

			public void dispose() {
			}
		};
	}

	public void dispose() {
	}
}

// Stand-in for the GIS host.
package org.solvelin.fmap.dal.feature;

import org.solvelin.fmap.geom.Geometry;

public interface Feature {

	Object getOID();

	Object get(String name);

	Geometry getDefaultGeometry();
}

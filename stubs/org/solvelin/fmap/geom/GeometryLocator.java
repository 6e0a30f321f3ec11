// Stand-in for the GIS host.
package org.solvelin.fmap.geom;

public class GeometryLocator {

	private static final GeometryManager GEOMETRY_MANAGER = new GeometryManager();

	public static GeometryManager getGeometryManager() {
		return GEOMETRY_MANAGER;
	}
}

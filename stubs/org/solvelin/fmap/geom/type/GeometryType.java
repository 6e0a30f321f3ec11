// Stand-in for the GIS host.
package org.solvelin.fmap.geom.type;

public class GeometryType {

	private final int type;
	private final int subType;

	public GeometryType(int type, int subType) {
		this.type = type;
		this.subType = subType;
	}

	public int getSubType() {
		return subType;
	}
}

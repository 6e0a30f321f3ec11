// Stand-in for the GIS host.
package org.solvelin.fmap.dal.feature;

import org.solvelin.crs.projection.lib.Projection;
import org.solvelin.fmap.geom.type.GeometryType;
import org.solvelin.tools.dataTypes.DataType;
import org.solvelin.tools.dynobject.DynField;

public class FeatureAttributeDescriptor extends DynField {

	protected int size;
	protected GeometryType geometryType;
	protected Projection srs;

	public FeatureAttributeDescriptor(String name, int type) {
		super(name, type);
	}

	public FeatureAttributeDescriptor(FeatureAttributeDescriptor other) {
		this(other.getName(), other.getType());
		size = other.size;
		geometryType = other.geometryType;
		srs = other.srs;
	}

	public DataType getDataType() {
		return new DataType(getType());
	}

	public int getSize() {
		return size;
	}

	public int getGeometrySubType() {
		return geometryType.getSubType();
	}

	public String toString() {
		return getName() + " " + getType() + " " + size + (srs == null ? "" : " " + srs);
	}
}

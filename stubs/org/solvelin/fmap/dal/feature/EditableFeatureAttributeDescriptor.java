// Stand-in for the GIS host.
package org.solvelin.fmap.dal.feature;

import org.solvelin.crs.projection.lib.Projection;
import org.solvelin.fmap.geom.type.GeometryType;

public class EditableFeatureAttributeDescriptor extends FeatureAttributeDescriptor {

	public EditableFeatureAttributeDescriptor(String name, int type) {
		super(name, type);
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setGeometryType(GeometryType geometryType) {
		this.geometryType = geometryType;
	}

	public void setSRS(Projection srs) {
		this.srs = srs;
	}
}

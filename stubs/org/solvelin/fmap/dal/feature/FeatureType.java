// Stand-in for the GIS host.
package org.solvelin.fmap.dal.feature;

import java.util.ArrayList;
import java.util.List;

import org.solvelin.tools.dynobject.DynField;

public class FeatureType {

	protected final String id;
	protected final List<FeatureAttributeDescriptor> attributes = new ArrayList<>();
	protected String defaultGeometryAttributeName;
	protected boolean hasOID;

	public FeatureType(String id) {
		this.id = id;
	}

	public int size() {
		return attributes.size();
	}

	public FeatureAttributeDescriptor getAttributeDescriptor(int index) {
		return attributes.get(index);
	}

	public String getDefaultGeometryAttributeName() {
		return defaultGeometryAttributeName;
	}

	public FeatureAttributeDescriptor getDefaultGeometryAttribute() {
		for (FeatureAttributeDescriptor attribute : attributes) {
			if (attribute.getName().equals(defaultGeometryAttributeName)) {
				return attribute;
			}
		}
		return null;
	}

	public DynField[] getDynFields() {
		return attributes.toArray(new DynField[0]);
	}

	public String toString() {
		return id + (hasOID ? " with OID " : " ") + attributes;
	}
}

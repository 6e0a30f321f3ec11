// Stand-in for the GIS host.
package org.solvelin.fmap.dal.feature;

public class EditableFeatureType extends FeatureType {

	public EditableFeatureType(String id) {
		super(id);
	}

	public EditableFeatureAttributeDescriptor add(String name, int type) {
		EditableFeatureAttributeDescriptor attribute = new EditableFeatureAttributeDescriptor(name, type);
		attributes.add(attribute);
		return attribute;
	}

	public void setDefaultGeometryAttributeName(String name) {
		defaultGeometryAttributeName = name;
	}

	public void setHasOID(boolean hasOID) {
		this.hasOID = hasOID;
	}

	public FeatureType getNotEditableCopy() {
		FeatureType copy = new FeatureType(id);
		for (FeatureAttributeDescriptor attribute : attributes) {
			copy.attributes.add(new FeatureAttributeDescriptor(attribute));
		}
		copy.defaultGeometryAttributeName = defaultGeometryAttributeName;
		copy.hasOID = hasOID;
		return copy;
	}
}

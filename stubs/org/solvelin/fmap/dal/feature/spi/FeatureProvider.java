// Stand-in for the GIS host.
package org.solvelin.fmap.dal.feature.spi;

import java.util.LinkedHashMap;
import java.util.Map;

import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureType;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.geom.primitive.Envelope;

public class FeatureProvider implements Feature {

	private final FeatureType type;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private Object oid;
	private Envelope envelope;

	public FeatureProvider(FeatureType type) {
		this.type = type;
	}

	public Object getOID() {
		return oid;
	}

	public void setOID(Object oid) {
		this.oid = oid;
	}

	public Object get(String name) {
		return values.get(name);
	}

	public void set(String name, Object value) {
		values.put(name, value);
	}

	public Geometry getDefaultGeometry() {
		return (Geometry) values.get(type.getDefaultGeometryAttributeName());
	}

	public Envelope getDefaultEnvelope() {
		return envelope;
	}

	public void setDefaultEnvelope(Envelope envelope) {
		this.envelope = envelope;
	}

	public String toString() {
		return "OID " + oid + " " + values;
	}
}

// Stand-in for the GIS host.
package org.solvelin.tools.dataTypes;

import org.solvelin.fmap.geom.Geometry;

public class DataType implements Coercion {

	public static final int OBJECT = 0;
	public static final int LONG = 5;
	public static final int DOUBLE = 7;
	public static final int STRING = 8;
	public static final int GEOMETRY = 66;

	private final int type;

	public DataType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public Coercion getCoercion() {
		return this;
	}

	public Object coerce(Object value) throws CoercionException {
		if (value == null) {
			return null;
		}
		try {
			switch (type) {
			case LONG:
				return Long.valueOf(value.toString().trim());
			case DOUBLE:
				return Double.valueOf(value.toString().trim());
			case STRING:
				return value.toString();
			case GEOMETRY:
				return (Geometry) value;
			default:
				return value;
			}
		} catch (RuntimeException e) {
			throw new CoercionException("Can't coerce '" + value + "' to data type " + type, e);
		}
	}
}

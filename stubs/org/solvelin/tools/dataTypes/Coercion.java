// Stand-in for the GIS host.
package org.solvelin.tools.dataTypes;

public interface Coercion {

	Object coerce(Object value) throws CoercionException;
}

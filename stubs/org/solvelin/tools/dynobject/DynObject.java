// Stand-in for the GIS host.
package org.solvelin.tools.dynobject;

public interface DynObject {

	DynStruct getDynClass();

	Object getDynValue(String name);

	void setDynValue(String name, Object value);
}

// Stand-in for the GIS host.
package org.solvelin.tools.dynobject;

import java.util.HashMap;
import java.util.Map;

public class DynObjectManager {

	private final Map<String, DynStruct> classes = new HashMap<>();

	public DynStruct createDynClass(String name, String description) {
		DynStruct dynClass = new DynStruct(name, description);
		classes.put(name, dynClass);
		return dynClass;
	}

	public DynObject createDynObject(String name) {
		DynStruct dynClass = classes.get(name);
		if (dynClass == null) {
			throw new IllegalArgumentException("No dyn class '" + name + "' is defined");
		}
		return new DelegatedDynObject(dynClass);
	}
}

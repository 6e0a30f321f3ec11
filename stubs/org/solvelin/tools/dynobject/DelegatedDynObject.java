// Stand-in for the GIS host.
package org.solvelin.tools.dynobject;

import java.util.HashMap;
import java.util.Map;

import org.solvelin.tools.dynobject.exception.DynFieldNotFoundException;

public class DelegatedDynObject implements DynObject {

	private final DynStruct dynClass;
	private final Map<String, Object> values = new HashMap<>();

	public DelegatedDynObject(DynStruct dynClass) {
		this.dynClass = dynClass;
	}

	public DynStruct getDynClass() {
		return dynClass;
	}

	public Object getDynValue(String name) {
		return values.get(field(name));
	}

	public void setDynValue(String name, Object value) {
		values.put(field(name), value);
	}

	private String field(String name) {
		if (dynClass.getDynField(name) == null) {
			throw new DynFieldNotFoundException(name, dynClass.getName());
		}
		return name;
	}
}

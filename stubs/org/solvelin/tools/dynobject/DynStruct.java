// Stand-in for the GIS host.
package org.solvelin.tools.dynobject;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynStruct {

	private final String name;
	private final String description;
	private final Map<String, DynField> fields = new LinkedHashMap<>();

	public DynStruct(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public DynField addDynField(String name, int type) {
		DynField field = new DynField(name, type);
		fields.put(name, field);
		return field;
	}

	public DynField getDynField(String name) {
		return fields.get(name);
	}

	public DynField getDeclaredDynField(String name) {
		return fields.get(name);
	}
}

// Stand-in for the GIS host.
package org.solvelin.tools.dynobject;

public class DynField {

	private final String name;
	private final int type;

	public DynField(String name, int type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public boolean isHidden() {
		return false;
	}
}

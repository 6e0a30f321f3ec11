// Stand-in for the GIS host.
package org.solvelin.crs.projection.lib;

public class Projection {

	private final String abrev;

	public Projection(String abrev) {
		this.abrev = abrev;
	}

	public String toString() {
		return abrev;
	}
}

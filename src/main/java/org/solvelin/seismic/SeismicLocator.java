/*
 * Holds one SeismicManager, created at class load and returned to every caller.
 */
package org.solvelin.seismic;

public class SeismicLocator {

	private static final SeismicManager DRIVER_MANAGER = new SeismicManager();

	public static SeismicManager getDriverManager() {
		return DRIVER_MANAGER;
	}
}

// Stand-in for the GIS host.
package org.solvelin.fmap.dal;

public class DALLocator {

	private static final DataManager DATA_MANAGER = new DataManager();

	public static DataManager getDataManager() {
		return DATA_MANAGER;
	}
}

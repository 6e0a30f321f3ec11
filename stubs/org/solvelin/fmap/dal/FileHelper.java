// Stand-in for the GIS host.
package org.solvelin.fmap.dal;

import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dynobject.DynObject;

public class FileHelper {

	public static DynObject newParameters(String name) {
		return ToolsLocator.getDynObjectManager().createDynObject(name);
	}

	public static DynObject newMetadataContainer(String name) {
		return ToolsLocator.getDynObjectManager().createDynObject(name);
	}
}

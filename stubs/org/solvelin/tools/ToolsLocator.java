// Stand-in for the GIS host.
package org.solvelin.tools;

import org.solvelin.tools.dynobject.DynObjectManager;
import org.solvelin.tools.task.TaskStatusManager;

public class ToolsLocator {

	private static final TaskStatusManager TASK_STATUS_MANAGER = new TaskStatusManager();
	private static final DynObjectManager DYN_OBJECT_MANAGER = new DynObjectManager();

	public static TaskStatusManager getTaskStatusManager() {
		return TASK_STATUS_MANAGER;
	}

	public static DynObjectManager getDynObjectManager() {
		return DYN_OBJECT_MANAGER;
	}
}

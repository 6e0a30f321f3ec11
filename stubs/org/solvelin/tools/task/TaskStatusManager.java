// Stand-in for the GIS host.
package org.solvelin.tools.task;

public class TaskStatusManager {

	public SimpleTaskStatus createDefaultSimpleTaskStatus(String title) {
		return new SimpleTaskStatus();
	}
}

// Stand-in for the GIS host: progress is not shown, so these calls do nothing.
package org.solvelin.tools.task;

public class SimpleTaskStatus {

	public void add() {
	}

	public void remove() {
	}

	public void message(String message) {
	}

	public void setRangeOfValues(long min, long max) {
	}

	public void setCurValue(long value) {
	}

	public void terminate() {
	}

	public void abort() {
	}
}

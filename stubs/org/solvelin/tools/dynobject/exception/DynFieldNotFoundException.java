// Stand-in for the GIS host.
package org.solvelin.tools.dynobject.exception;

public class DynFieldNotFoundException extends RuntimeException {

	public DynFieldNotFoundException(String field, String dynClass) {
		super("Field '" + field + "' not found in '" + dynClass + "'");
	}
}

// Stand-in for the GIS host.
package org.solvelin.fmap.dal.exception;

import org.solvelin.tools.exception.BaseException;

public class DataException extends BaseException {

	public DataException() {
	}

	public DataException(String message, Throwable cause) {
		super(message, cause);
	}
}

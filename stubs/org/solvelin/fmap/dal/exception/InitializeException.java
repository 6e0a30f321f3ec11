// Stand-in for the GIS host.
package org.solvelin.fmap.dal.exception;

public class InitializeException extends DataException {

	public InitializeException(String message, Throwable cause) {
		super(message, cause);
	}
}

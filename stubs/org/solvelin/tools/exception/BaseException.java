// Stand-in for the GIS host.
package org.solvelin.tools.exception;

public class BaseException extends Exception {

	public BaseException() {
	}

	public BaseException(String message, Throwable cause) {
		super(message, cause);
	}
}

// Stand-in for the GIS host.
package org.solvelin.tools.dataTypes;

import org.solvelin.tools.exception.BaseException;

public class CoercionException extends BaseException {

	public CoercionException(String message, Throwable cause) {
		super(message, cause);
	}
}

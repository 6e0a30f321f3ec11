// Stand-in for the GIS host.
package org.solvelin.fmap.dal.feature.exception;

import org.solvelin.fmap.dal.exception.DataException;

public class PerformEditingException extends DataException {

	public PerformEditingException(String message, Throwable cause) {
		super(message, cause);
	}
}

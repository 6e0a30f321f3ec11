// Stand-in for the GIS host.
package org.solvelin.tools.persistence.exception;

import org.solvelin.tools.exception.BaseException;

public class PersistenceException extends BaseException {
}

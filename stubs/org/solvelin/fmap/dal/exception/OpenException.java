// Stand-in for the GIS host.
package org.solvelin.fmap.dal.exception;

public class OpenException extends DataException {
}

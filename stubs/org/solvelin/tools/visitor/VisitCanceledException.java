// Stand-in for the GIS host.
package org.solvelin.tools.visitor;

import org.solvelin.tools.exception.BaseException;

public class VisitCanceledException extends BaseException {
}

// Stand-in for the GIS host.
package org.solvelin.tools.visitor;

import org.solvelin.tools.exception.BaseException;

public interface Visitor {

	void visit(Object obj) throws VisitCanceledException, BaseException;
}

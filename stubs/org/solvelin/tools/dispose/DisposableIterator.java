// Stand-in for the GIS host.
package org.solvelin.tools.dispose;

import java.util.Iterator;

public interface DisposableIterator extends Iterator {

	void dispose();
}

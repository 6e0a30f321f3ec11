// Stand-in for the GIS host.
package org.solvelin.tools.persistence;

public interface PersistentState {
}

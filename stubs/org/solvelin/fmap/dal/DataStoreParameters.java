// Stand-in for the GIS host.
package org.solvelin.fmap.dal;

public interface DataStoreParameters {

	String getDataStoreName();

	String getDescription();

	boolean isValid();
}

// Stand-in for the GIS host.
package org.solvelin.fmap.dal.spi;

public interface DataStoreProviderServices {
}

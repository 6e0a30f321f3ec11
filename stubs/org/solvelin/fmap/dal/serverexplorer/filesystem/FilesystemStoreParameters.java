// Stand-in for the GIS host.
package org.solvelin.fmap.dal.serverexplorer.filesystem;

import org.solvelin.fmap.dal.DataStoreParameters;

public interface FilesystemStoreParameters extends DataStoreParameters {
}

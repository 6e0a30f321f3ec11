// Stand-in for the GIS host.
package org.solvelin.fmap.dal.resource.spi;

public interface ResourceConsumer {

	void resourceChanged(ResourceProvider resource);
}

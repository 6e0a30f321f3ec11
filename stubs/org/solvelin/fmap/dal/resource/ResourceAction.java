// Stand-in for the GIS host.
package org.solvelin.fmap.dal.resource;

public interface ResourceAction {

	Object run() throws Exception;
}

// Stand-in for the GIS host.
package org.solvelin.fmap.dal.spi;

import org.solvelin.fmap.dal.DataStoreParameters;
import org.solvelin.tools.dynobject.DelegatedDynObject;
import org.solvelin.tools.dynobject.DynStruct;

public abstract class AbstractDataStoreParameters implements DataStoreParameters {

	protected abstract DelegatedDynObject getDelegatedDynObject();

	public Object getDynValue(String name) {
		return getDelegatedDynObject().getDynValue(name);
	}

	public void setDynValue(String name, Object value) {
		getDelegatedDynObject().setDynValue(name, value);
	}

	public DynStruct getDynClass() {
		return getDelegatedDynObject().getDynClass();
	}
}

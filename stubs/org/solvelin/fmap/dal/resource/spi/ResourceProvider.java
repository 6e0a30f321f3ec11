// Stand-in for the GIS host.
package org.solvelin.fmap.dal.resource.spi;

import java.util.ArrayList;
import java.util.List;

import org.solvelin.fmap.dal.resource.ResourceAction;

public class ResourceProvider {

	private final String type;
	private final Object[] parameters;
	private final List<ResourceConsumer> consumers = new ArrayList<>();
	private Object data;

	public ResourceProvider(String type, Object[] parameters) {
		this.type = type;
		this.parameters = parameters;
	}

	public void addConsumer(ResourceConsumer consumer) {
		consumers.add(consumer);
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Object execute(ResourceAction action) throws Exception {
		return action.run();
	}

	public void notifyChanges() {
		for (ResourceConsumer consumer : consumers) {
			consumer.resourceChanged(this);
		}
	}

	public String toString() {
		return type + ":" + parameters[0];
	}
}

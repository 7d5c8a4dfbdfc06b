/*
 * A node map that answers a fixed default value for every key it holds nothing for.
 */
package app.layout.placement;

import app.graph.NodeMap;

public class DefaultNodeMap extends NodeMap {
	private final Object defaultValue;

	public DefaultNodeMap(Object defaultValue) {
		this.defaultValue = defaultValue;
	}

	public Object get(Object key) {
		Object value = super.get(key);
		return value != null ? value : defaultValue;
	}
}

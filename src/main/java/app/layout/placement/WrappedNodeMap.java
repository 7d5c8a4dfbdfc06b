/*
 * The shape map as a WrappedNodePlacer passes it on to its wrapped placer: reads go to the map it
 * wraps.
 */
package app.layout.placement;

import app.graph.NodeMap;

class WrappedNodeMap extends NodeMap {
	private final NodeMap wrapped;

	WrappedNodeMap(WrappedNodePlacer owner, NodeMap wrapped) {
		this.wrapped = wrapped;
	}

	public Object get(Object key) {
		return wrapped.get(key);
	}
}

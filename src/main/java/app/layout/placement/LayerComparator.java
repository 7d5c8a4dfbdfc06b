/*
 * Orders out-edges by the layer of their targets, read as an int from a node map.
 */
package app.layout.placement;

import java.util.Comparator;

import app.graph.NodeCursor;
import app.graph.NodeMap;

class LayerComparator implements Comparator {
	private final NodeMap layers;

	LayerComparator(GridNodePlacer placer, NodeMap layers) {
		this.layers = layers;
	}

	public int compare(Object a, Object b) {
		return Integer.compare(layers.getInt(((NodeCursor) a).target()), layers.getInt(((NodeCursor) b).target()));
	}
}

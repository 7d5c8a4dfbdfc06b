/*
 * The placer, graph and root a LeftRightNodePlacer context is made for.
 */
package app.layout.placement;

import app.graph.Connection;
import app.layout.DataGraph;

class LeftRightPlacerContext implements PlacerContext {
	final LeftRightNodePlacer placer;
	final DataGraph graph;
	final Connection root;

	LeftRightPlacerContext(LeftRightNodePlacer placer, DataGraph graph, Connection root) {
		this.placer = placer;
		this.graph = graph;
		this.root = root;
	}
}

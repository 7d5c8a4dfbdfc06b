/*
 * The placer and edge a SimpleNodePlacer router is made for.
 */
package app.layout.placement;

import app.graph.Connection;

class EdgeRouter implements Router {
	final SimpleNodePlacer placer;
	final Connection edge;

	EdgeRouter(SimpleNodePlacer placer, Connection edge) {
		this.placer = placer;
		this.edge = edge;
	}
}

/*
 * What LeftRightNodePlacer.createContext makes for a placer, graph and root; no caller asks
 * anything of it, so it keeps nothing.
 */
package app.layout.placement;

import app.graph.Connection;
import app.layout.DataGraph;

class LeftRightPlacerContext implements PlacerContext {

	LeftRightPlacerContext(LeftRightNodePlacer placer, DataGraph graph, Connection root) {
	}
}

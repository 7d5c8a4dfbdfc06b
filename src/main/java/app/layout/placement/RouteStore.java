/*
 * The port assignment SubgraphRouter registers for its spine node. The spine's edges get their
 * points when the router moves them back, so it sets nothing.
 */
package app.layout.placement;

import app.graph.Connection;
import app.layout.LayoutContext;

class RouteStore implements PortAssignment {

	public void apply(LayoutContext context, Connection node) {
		// nothing to set; see the header comment
	}
}

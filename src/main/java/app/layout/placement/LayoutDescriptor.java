/*
 * Base of TreeLayouter that placers receive when they create edge layouters. No node is laid out in
 * a special route mode, so matchesRouteMode is always false.
 */
package app.layout.placement;

import app.graph.Connection;

public class LayoutDescriptor {

	static boolean matchesRouteMode(Connection node, byte routeMode) {
		return false;
	}
}

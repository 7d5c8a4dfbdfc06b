/*
 * The route point that all out-edges of a SubtreePlacer node share.
 */
package app.layout.placement;

import app.geom.Point;

class Anchor extends RoutePoint {

	Anchor(Point point) {
		super(point);
	}
}

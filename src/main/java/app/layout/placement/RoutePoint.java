/*
 * A point, in the parent's frame, that an EdgeLayout step refers to by its index.
 */
package app.layout.placement;

import app.geom.Point;

class RoutePoint {
	final Point point;

	RoutePoint(Point point) {
		this.point = point;
	}
}

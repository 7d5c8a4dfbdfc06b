/*
 * Shape test used through RoutingProfile.shapeChecker; one method answers yes or no, the other
 * counts intersections.
 */
package app.table;

import java.awt.geom.GeneralPath;

public interface ShapeChecker
{

	boolean intersects(Segment p1, Transform p2, GeneralPath p3, double p4, double p5);

	int countIntersections(Segment p1, Transform p2, GeneralPath p3, double p4, double p5);
}

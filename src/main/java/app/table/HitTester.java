/*
 * Decides whether a PointTarget is hit, given four doubles and a Point2D.
 */
package app.table;

import java.awt.geom.Point2D;

public interface HitTester
{

	boolean hitTest(PointTarget p1, double p2, double p3, double p4, double p5, Point2D p6);
}

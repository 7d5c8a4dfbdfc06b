/*
 * Drawing state of an edge: bends (Point2D), end offsets from the node centres (null = centre) and
 * arrow heads.
 */
package app.table;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public abstract class EdgeRealizer extends Realizer
{
	public final List bends = new ArrayList();
	public Point2D sourcePort, targetPort;
	public ArrowType sourceArrow, targetArrow;
}

/*
 * One layer entry of a DiagramElement's LayerList. It is the LayerItem of its RectangleItems: it
 * fills an item's rectangle with the current colour and reports the rectangle's bounds.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class Layer implements LayerItem
{

	public void paintRect(Graphics2D g, Rectangle2D r) {
		g.fill(r);
	}

	public Rectangle boundsOf(Rectangle2D r) {
		return r.getBounds();
	}
}

/*
 * Pairs a rectangle with its owning LayerItem; painting and bounds both defer to that item, which
 * receives the stored rectangle.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class RectangleItem implements Paintable
{
	private final Rectangle2D rect;
	private final LayerItem item;

	public void paint(Graphics2D g) {
		item.paintRect(g, rect);
	}

	public Rectangle getBounds() {
		return item.boundsOf(rect);
	}

	RectangleItem(LayerItem owner, Rectangle2D r) {
		item = owner;
		rect = r;
	}

}

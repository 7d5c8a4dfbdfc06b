/*
 * Paints and measures the rectangles of its RectangleItems.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

interface LayerItem
{

	void paintRect(Graphics2D g, Rectangle2D r);

	Rectangle boundsOf(Rectangle2D r);
}

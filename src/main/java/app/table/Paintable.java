/*
 * Something that paints itself into a Graphics2D and reports the area it covers.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

interface Paintable
{

	void paint(Graphics2D g);

	Rectangle getBounds();
}

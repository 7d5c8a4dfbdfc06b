/*
 * An item of a DiagramLayer: a painted body (a RectangleItem, say) with its bounds, and a mark (a
 * BoundsPainter, say) painted in the overlay pass, after every layer's items.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class LayerEntry implements Bounded
{
	private final Paintable body;
	private final Paintable mark;

	LayerEntry(Paintable body, Paintable mark) {
		this.body = body;
		this.mark = mark;
	}

	public void paint(Graphics2D g) {
		body.paint(g);
	}

	public void paintOverlay(Graphics2D g) {
		mark.paint(g);
	}

	public Rectangle getBounds() {
		return body.getBounds();
	}
}

/*
 * A diagram element that paints each connection's item, or its overlay, by walking the connection
 * iterator. Bounds and point lookup are delegated to inherited helpers. It starts with a fresh
 * LayerList holding one Layer.
 */
package app.table;

import app.graph.NodeCursor;
import app.graph.ConnectionIterator;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

final class DiagramLayer extends DiagramElement implements Bounded
{

	public void paint(Graphics2D g) {
        boolean singlePass = RuntimeFlags.singlePass;
		ConnectionIterator it = getConnections();
		// The iterator is advanced explicitly after current(), and with RuntimeFlags.singlePass only
		// the first item is painted.
		while (it.hasNext()) {
			getItem(it.current()).paint(g);
			it.advance();
			if (singlePass) break;
		}
	}

	public void paintOverlay(Graphics2D g) {
        boolean singlePass = RuntimeFlags.singlePass;
		ConnectionIterator it = getConnections();
		while (it.hasNext()) {
			getItem(it.current()).paintOverlay(g);
			it.advance();
			if (singlePass) break;
		}
	}

	public Rectangle getBounds() {
		return computeBounds();
	}

	/**
	 * Unpacks the point into coordinates for the inherited lookup.
	 */
	NodeCursor findItemAt(Point2D point) {
		return findItemAt(point.getX(), point.getY());
	}

	DiagramLayer() {
		setLayerList(new LayerList());
		addLayer(new Layer());
	}

}

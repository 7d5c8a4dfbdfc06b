/*
 * The view a ScrollController scrolls: it holds DiagramLayers and paints them shifted by the view
 * position, first every layer's items, then every layer's overlays. It reports the layers' common
 * bounds and the topmost connection at a point of the view.
 */
package app.table;

import app.graph.NodeCursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;

public class DiagramCanvas extends JComponent
{
	/** The diagram point shown at the view's top-left corner. */
	final Point viewPosition = new Point();
	private final List layers = new ArrayList();

	DiagramLayer addDiagramLayer() {
		DiagramLayer layer = new DiagramLayer();
		layers.add(layer);
		return layer;
	}

	void scrollTo(int x, int y) {
		viewPosition.setLocation(x, y);
	}

	void updateView() {
		repaint();
	}

	Rectangle getDiagramBounds() {
		Rectangle bounds = new Rectangle(0, 0, -1, -1);
		for (int i = 0; i < layers.size(); i++) {
			bounds.add(((DiagramLayer)layers.get(i)).getBounds());
		}
		return bounds;
	}

	/**
	 * The point is in view coordinates; later layers lie on top of earlier ones.
	 */
	NodeCursor findItemAt(Point p) {
		for (int i = layers.size() - 1; i >= 0; i--) {
			NodeCursor hit = ((DiagramLayer)layers.get(i)).findItemAt(p.x + viewPosition.x, p.y + viewPosition.y);
			if (hit != null) {
				return hit;
			}
		}
		return null;
	}

	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D)g.create();
		g2.translate(-viewPosition.x, -viewPosition.y);
		for (int i = 0; i < layers.size(); i++) {
			((DiagramLayer)layers.get(i)).paint(g2);
		}
		for (int i = 0; i < layers.size(); i++) {
			((DiagramLayer)layers.get(i)).paintOverlay(g2);
		}
		g2.dispose();
	}
}

/*
 * The view a ScrollController scrolls: it holds DiagramLayers and paints them shifted by the view
 * position, first every layer's items, then every layer's overlays. It reports the layers' common
 * bounds and the topmost connection at a point of the view. addItem puts a caller's edge on a
 * layer: its box is filled in the foreground colour, and its outline is marked in red over all items.
 */
package app.table;

import app.graph.NodeCursor;
import java.awt.Color;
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
	private final BoxRenderer marks = new BoxRenderer(Color.RED);

	/**
	 * Layers are numbered from 0, the lowest; missing layers up to the number are added.
	 */
	public void addItem(int layer, NodeCursor edge, Rectangle box) {
		while (layers.size() <= layer) {
			layers.add(new DiagramLayer());
		}
		RuntimeFlags item = new RuntimeFlags();
		marks.setBox(item, box);
		BoundsPainter mark = new BoundsPainter(marks);
		mark.setItem(item);
		((DiagramLayer)layers.get(layer)).add(edge, new LayerEntry(new RectangleItem(new Layer(), box), mark));
		if (getParent() instanceof ScrollController) {
			((ScrollController)getParent()).syncBars();
		}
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
	public NodeCursor findItemAt(Point p) {
		Point at = new Point(p.x + viewPosition.x, p.y + viewPosition.y);
		for (int i = layers.size() - 1; i >= 0; i--) {
			NodeCursor hit = ((DiagramLayer)layers.get(i)).findItemAt(at);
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

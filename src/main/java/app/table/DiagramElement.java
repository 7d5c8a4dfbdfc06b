/*
 * Holds the items drawn for a diagram's connections (graph edges), in the order they were added,
 * which is also the painting order. It hands out a cursor over the connections, looks an item up by
 * its connection, unites the items' bounds and finds the topmost connection whose item contains a
 * point.
 */
package app.table;

import app.graph.ConnectionIterator;
import app.graph.NodeCursor;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiagramElement
{
	private final List elements = new ArrayList();
	private final Map items = new HashMap();
	private LayerList layerList;

	/**
	 * Adding a connection again replaces its item and keeps its place in the painting order.
	 */
	void add(NodeCursor element, Bounded item) {
		if (items.put(element, item) == null) {
			elements.add(element);
		}
	}

	/**
	 * A snapshot, so the connections may change while the cursor runs.
	 */
	ConnectionIterator getConnections() {
		return new ConnectionIterator(elements.toArray());
	}

	Bounded getItem(Object element) {
		return (Bounded)items.get(element);
	}

	/**
	 * Starts from the empty rectangle (0,0,-1,-1), which is also the result with no items.
	 */
	Rectangle computeBounds() {
		Rectangle bounds = new Rectangle(0, 0, -1, -1);
		for (int i = 0; i < elements.size(); i++) {
			bounds.add(getItem(elements.get(i)).getBounds());
		}
		return bounds;
	}

	/**
	 * The last added connection is painted on top, so the search runs backwards.
	 */
	NodeCursor findItemAt(double x, double y) {
		for (int i = elements.size() - 1; i >= 0; i--) {
			if (getItem(elements.get(i)).getBounds().contains(x, y)) {
				return (NodeCursor)elements.get(i);
			}
		}
		return null;
	}

	void setLayerList(LayerList list) {
		layerList = list;
	}

	void addLayer(Layer layer) {
		layerList.add(layer);
	}
}

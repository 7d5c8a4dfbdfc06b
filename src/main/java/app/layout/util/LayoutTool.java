/*
 * Helpers that move a whole layout.
 */
package app.layout.util;

import app.graph.NodeIterator;
import app.layout.LayoutGraph;
import app.layout.NodeBox;

public final class LayoutTool {
    private LayoutTool() {
    }

    /**
     * Moves all nodes of the graph by one offset per axis so that their bounding box lies in the
     * rectangle; a box larger than the rectangle is centred on it.
     */
    public static void fitInto(LayoutGraph g, double x, double y, double w, double h) {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (NodeIterator it = g.nodes(); it.ok(); it.next()) {
            NodeBox b = g.getNodeBox(it.node());
            minX = Math.min(minX, b.getX());
            minY = Math.min(minY, b.getY());
            maxX = Math.max(maxX, b.getX() + b.getWidth());
            maxY = Math.max(maxY, b.getY() + b.getHeight());
        }
        if (g.nodeCount() == 0) {
            return;
        }
        double dx = offset(minX, maxX, x, w), dy = offset(minY, maxY, y, h);
        for (NodeIterator it = g.nodes(); it.ok(); it.next()) {
            NodeBox b = g.getNodeBox(it.node());
            b.setLocation(b.getX() + dx, b.getY() + dy);
        }
    }

    private static double offset(double min, double max, double start, double size) {
        if (max - min > size) {
            return start + (size - (max - min)) / 2 - min;
        }
        return min < start ? start - min : max > start + size ? start + size - max : 0;
    }
}

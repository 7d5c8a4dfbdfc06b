/*
 * The graph a spring layout runs on: a general layout graph that also keeps one node record per
 * node and one edge record per edge. A node record is made on first use, centred on the node's box
 * and with the box's size; its radius is half the larger side.
 */
package app.layout.spring;

import app.graph.Connection;
import app.graph.NodeCursor;

import java.util.HashMap;

public class LayoutGraph extends app.layout.LayoutGraph {
    private final HashMap nodeLayouts = new HashMap();
    private final HashMap edgeLayouts = new HashMap();

    public LayoutNode getNode(Connection n) {
        LayoutNode l = (LayoutNode) nodeLayouts.get(n);
        if (l == null) {
            l = new LayoutNode(n);
            l.setSize(getWidth(n), getHeight(n));
            l.setRadius(Math.max(getWidth(n), getHeight(n)) / 2);
            l.getPosition().set(getCenterX(n), getCenterY(n), 0);
            nodeLayouts.put(n, l);
        }
        return l;
    }

    /** No edge has no record. */
    public EdgeLayout getEdge(NodeCursor e) {
        if (e == null) {
            return null;
        }
        EdgeLayout l = (EdgeLayout) edgeLayouts.get(e);
        if (l == null) {
            l = new EdgeLayout(EdgeLayout.DEFAULT_LENGTH);
            edgeLayouts.put(e, l);
        }
        return l;
    }

    public int getNodeCount() {
        return nodeCount();
    }

    public LayoutGraph getBaseGraph() {
        return this;
    }
}

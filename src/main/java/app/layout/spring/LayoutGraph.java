/*
 * The graph a spring layout runs on: a general layout graph that also keeps one node record per
 * node and one edge record per edge. A node record is made on first use, and set again from the box
 * when a run begins (LayoutMap): centred on the node's box and with the box's size; its radius is
 * half the larger side.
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
            nodeLayouts.put(n, l);
            fitToBox(n);
        }
        return l;
    }

    /** Sets the node's record to the box as it is now, which the caller may have moved. */
    void fitToBox(Connection n) {
        NodeLayout l = getNode(n);
        l.setSize(getWidth(n), getHeight(n));
        l.setRadius(Math.max(getWidth(n), getHeight(n)) / 2);
        l.getPosition().set(getCenterX(n), getCenterY(n), 0);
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

/*
 * Hides nodes by removing them, with their edges, from their graph, and brings them all back.
 */
package app.util;

import app.graph.Connection;
import app.graph.ConnectionIterator;
import app.graph.Graph;
import app.graph.NodeList;
import java.util.ArrayList;
import java.util.List;

public class GraphHider {
    private final Graph graph;
    private final List nodes = new ArrayList();
    private final List edges = new ArrayList();

    public GraphHider(Graph graph) {
        this.graph = graph;
    }

    public void hide(NodeList list) {
        for (Object n : list) {
            hide((app.base.Connection) n);
        }
    }

    /** Removes the node and its edges, remembering them for unhideAll. */
    public void hide(app.base.Connection node) {
        Connection n = (Connection) node;
        if (n.getGraph() != graph) {
            return;
        }
        for (ConnectionIterator it = n.edges(); it.ok(); it.next()) {
            if (it.edge().getGraph() == graph) {
                edges.add(it.edge());
            }
        }
        nodes.add(n);
        graph.removeNode(n);
    }

    /** Reinserts the hidden nodes, then their edges, in hiding order. */
    public void unhideAll() {
        for (Object n : nodes) {
            graph.reinsertNode((Connection) n);
        }
        for (Object e : edges) {
            graph.reinsertEdge((app.graph.NodeCursor) e);
        }
        nodes.clear();
        edges.clear();
    }
}

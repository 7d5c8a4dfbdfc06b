/*
 * A copy of a layout graph: the nodes with their boxes and the edges, so a layout can run on the
 * copy and its results be written back to the original.
 */
package app.layout;

import app.graph.ConnectionIterator;
import app.graph.NodeIterator;
import app.graph.PathList;
import java.util.HashMap;

public class CopiedLayoutGraph extends LayoutGraph {
    private final LayoutGraph original;
    private final PathList originalNodes = new PathList();

    public CopiedLayoutGraph(LayoutGraph original) {
        this.original = original;
        HashMap copies = new HashMap();
        for (NodeIterator it = original.nodes(); it.ok(); it.next()) {
            app.graph.Connection n = createNode();
            NodeBox b = original.getNodeBox(it.node());
            getNodeBox(n).setLocation(b.getX(), b.getY());
            getNodeBox(n).setSize(b.getWidth(), b.getHeight());
            copies.put(it.node(), n);
            originalNodes.add(it.node());
        }
        for (ConnectionIterator it = original.edges(); it.ok(); it.next()) {
            createEdge((app.graph.Connection) copies.get(it.edge().source()),
                    (app.graph.Connection) copies.get(it.edge().target()));
        }
    }

    /** The original nodes, in the order of their copies. */
    public app.base.NodeCollection getOriginalNodes() {
        return originalNodes;
    }

    public GraphInterface getOriginalGraph() {
        return original;
    }
}

/*
 * An edge of a Graph, from its source node to its target node. getGraph is null while the edge
 * is removed from its graph.
 */
package app.graph;

public class NodeCursor implements b.graph.NodeCursor {
    Graph graph;
    Connection source;
    Connection target;

    NodeCursor(Graph graph, Connection source, Connection target) {
        this.graph = graph;
        this.source = source;
        this.target = target;
    }

    public Graph getGraph() {
        return graph;
    }

    public Connection source() {
        return source;
    }

    public Connection target() {
        return target;
    }

    public Connection getSource() {
        return source();
    }

    public Connection getTarget() {
        return target();
    }

    public Connection opposite(Connection n) {
        return n == source ? target : source;
    }

    /** The next edge in the source's out-edge order, null after the last. */
    public NodeCursor nextOutEdge() {
        int i = source.out.indexOf(this);
        return i < 0 || i + 1 >= source.out.size() ? null : (NodeCursor) source.out.get(i + 1);
    }

    /** The previous edge in the source's out-edge order, null before the first. */
    public NodeCursor prevOutEdge() {
        int i = source.out.indexOf(this);
        return i <= 0 ? null : (NodeCursor) source.out.get(i - 1);
    }
}

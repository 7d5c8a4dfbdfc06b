/*
 * A list of nodes.
 */
package app.graph;

public class NodeList extends PathList implements NodeSource {
    public NodeList() {
    }

    /** Copies the nodes the cursor has left, from its current one on. */
    public NodeList(ConnectionCursor c) {
        for (; c.ok(); c.next()) {
            add(c.node());
        }
    }

    public NodeIterator nodes() {
        return new NodeIterator(toArray());
    }

    public NodeIterator cursor() {
        return nodes();
    }

    public Connection firstNode() {
        return isEmpty() ? null : (Connection) get(0);
    }
}

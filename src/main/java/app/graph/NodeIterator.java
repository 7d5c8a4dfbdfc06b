/*
 * A cursor over nodes.
 */
package app.graph;

/**
 * Walks a snapshot of nodes under several cursor interfaces; node and current return the cursor's
 * item, null past the end.
 */
public class NodeIterator extends ItemCursor implements ConnectionCursor, ListCursor, app.base.NodeCursor {
    public NodeIterator(Object[] nodes) {
        super(nodes);
    }

    public Connection node() {
        return (Connection) super.current();
    }

    public Connection current() {
        return node();
    }
}

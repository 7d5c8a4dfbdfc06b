/*
 * A cursor over edges.
 */
package app.graph;

/**
 * Walks a snapshot of edges; edge and current cast the cursor's item, null past the end.
 */
public class ConnectionIterator extends ItemCursor {
    public ConnectionIterator(Object[] edges) {
        super(edges);
    }

    public NodeCursor edge() {
        return (NodeCursor) super.current();
    }

    public NodeCursor current() {
        return edge();
    }
}

/*
 * A node cursor, as the layout stages read it; app.graph.NodeIterator implements it.
 */
package app.base;

public interface NodeCursor {
    boolean hasCurrent();

    app.graph.Connection node();

    void advance();
}

/*
 * A node cursor, as neighbour and node loops read it.
 */
package app.graph;

public interface ConnectionCursor {
    boolean ok();

    void next();

    Connection node();

    Connection current();
}

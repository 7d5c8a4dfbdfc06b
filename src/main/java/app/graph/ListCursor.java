/*
 * A node cursor over a node list.
 */
package app.graph;

public interface ListCursor {
    boolean ok();

    void next();

    Connection node();
}

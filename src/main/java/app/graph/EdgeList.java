/*
 * A list of edges.
 */
package app.graph;

public class EdgeList extends PathList {
    public EdgeList() {
    }

    /** Copies the edges the cursor has left, from its current one on. */
    public EdgeList(ConnectionIterator c) {
        for (; c.ok(); c.next()) {
            add(c.edge());
        }
    }

    public ConnectionIterator edges() {
        return new ConnectionIterator(toArray());
    }
}

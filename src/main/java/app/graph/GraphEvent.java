/*
 * A change of a graph: a type code (see Graph's constants) and the node or edge concerned.
 */
package app.graph;

public class GraphEvent {
    private final int type;
    private final Object data;

    public GraphEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}

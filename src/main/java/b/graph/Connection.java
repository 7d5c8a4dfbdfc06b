/*
 * A node, as graph events name it; app.graph.Connection implements it.
 */
package b.graph;

public interface Connection {
}

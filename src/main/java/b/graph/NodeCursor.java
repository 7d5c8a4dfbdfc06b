/*
 * An edge, as graph events name it; app.graph.NodeCursor implements it.
 */
package b.graph;

public interface NodeCursor {
}

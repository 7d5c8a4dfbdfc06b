/*
 * Queued work for an edge removed from the graph: the same raise as for an added edge, around both
 * of its former ends.
 */
package app.layout.spring;

import app.graph.NodeCursor;

class EdgeRemovedTask extends EdgeAddedTask {
    EdgeRemovedTask(LayoutGraphListener listener, NodeCursor edge) {
        super(listener, edge);
    }
}

/*
 * Queued work for an edge removed from the graph: the weights around both of its former ends are
 * raised.
 */
package app.layout.spring;

import app.graph.NodeCursor;

class EdgeRemovedTask implements Runnable {
    private final LayoutGraphListener listener;
    private final NodeCursor edge;

    EdgeRemovedTask(LayoutGraphListener listener, NodeCursor edge) {
        this.listener = listener;
        this.edge = edge;
    }

    public void run() {
        listener.boostNodeWeights(edge.getSource());
        listener.boostNodeWeights(edge.getTarget());
    }
}

/*
 * Queued work for an edge added to the graph: the weights around both of its ends are raised.
 */
package app.layout.spring;

import app.graph.NodeCursor;

class EdgeAddedTask implements Runnable {
    private final LayoutGraphListener listener;
    private final NodeCursor edge;

    EdgeAddedTask(LayoutGraphListener listener, NodeCursor edge) {
        this.listener = listener;
        this.edge = edge;
    }

    public void run() {
        listener.boostNodeWeights(edge.getSource());
        listener.boostNodeWeights(edge.getTarget());
    }
}

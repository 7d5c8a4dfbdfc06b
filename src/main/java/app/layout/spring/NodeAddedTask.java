/*
 * Queued work for a node added to the graph: the weights of its neighbours are raised.
 */
package app.layout.spring;

import app.graph.Connection;

class NodeAddedTask implements Runnable {
    private final LayoutGraphListener listener;
    private final Connection node;

    NodeAddedTask(LayoutGraphListener listener, Connection node) {
        this.listener = listener;
        this.node = node;
    }

    public void run() {
        listener.boostNodeWeights(node);
    }
}

/*
 * Queued work for a node removed from the graph: the weights of any neighbours it still has are
 * raised (once its edges are gone, there are none).
 */
package app.layout.spring;

import app.graph.Connection;

class NodeRemovedTask implements Runnable {
    private final LayoutGraphListener listener;
    private final Connection node;

    NodeRemovedTask(LayoutGraphListener listener, Connection node) {
        this.listener = listener;
        this.node = node;
    }

    public void run() {
        listener.boostNodeWeights(node);
    }
}

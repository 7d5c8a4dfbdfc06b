/*
 * Queued work for a node removed from the graph: the same raise as for an added node, for any
 * neighbours it still has (once its edges are gone, there are none).
 */
package app.layout.spring;

import app.graph.Connection;

class NodeRemovedTask extends NodeAddedTask {
    NodeRemovedTask(LayoutGraphListener listener, Connection node) {
        super(listener, node);
    }
}

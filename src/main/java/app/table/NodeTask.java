/*
 * Reaches the node a connection leads to: when polled it records the target in the builder's nodes.
 */
package app.table;

import app.graph.NodeCursor;

final class NodeTask implements SegmentTask
{
	private final RouteBuilder builder;
	private final NodeCursor edge;

	NodeTask(RouteBuilder builder, NodeCursor edge) {
		this.builder = builder;
		this.edge = edge;
	}

	public boolean isComplete() {
		builder.nodes.add(edge.getTarget());
		return true;
	}
}

/*
 * Walks one connection: when polled it records the connection in the builder's edges.
 */
package app.table;

import app.graph.NodeCursor;

final class EdgeTask implements SegmentTask
{
	private final RouteBuilder builder;
	private final NodeCursor edge;

	EdgeTask(RouteBuilder builder, NodeCursor edge) {
		this.builder = builder;
		this.edge = edge;
	}

	public boolean isComplete() {
		builder.edges.add(edge);
		return true;
	}
}

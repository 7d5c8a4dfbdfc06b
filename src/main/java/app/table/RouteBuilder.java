/*
 * Splits the route of connections leaving one node of a RouteGraph into segments, each ending at a
 * boundary connection or at the last connection. build queues a RouteSegmenter and polls the newest
 * queued task until the queue is empty; the tasks fill route (the segments in order, each a list of
 * connections), nodes (the targets reached) and edges (the connections walked).
 */
package app.table;

import app.graph.DataProvider;
import app.graph.Graph;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class RouteBuilder
{
	final RouteGraph graph;
	final int origin;
	/** Queued tasks that have not finished, oldest first. */
	final List segments = new ArrayList();
	/** Work a caller still has in hand; while it is not empty no new connection is taken. */
	final List current = new ArrayList();
	/** The target of the connection taken last. */
	final AtomicReference marker = new AtomicReference();
	final List route = new ArrayList();
	final List nodes = new ArrayList();
	final List edges = new ArrayList();

	/**
	 * Segments the edges leaving node number origin of graph; boundaries maps the edges that end a
	 * segment to Boolean.TRUE.
	 */
	public RouteBuilder(Graph graph, DataProvider boundaries, int origin) {
		this.graph = new RouteGraph(graph, boundaries);
		this.origin = origin;
	}

	/**
	 * Stops early, leaving the unfinished tasks queued, when a poll neither finishes the newest task
	 * nor queues another one (the builder is busy).
	 */
	public List build() {
		segments.add(new RouteSegmenter(this));
		while (!segments.isEmpty()) {
			int last = segments.size() - 1;
			SegmentTask task = (SegmentTask)segments.get(last);
			if (task.isComplete()) {
				segments.remove(task);
			} else if (segments.size() == last + 1) {
				break;
			}
		}
		return route;
	}
}

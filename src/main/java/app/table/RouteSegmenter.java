/*
 * Lazily turns the connections leaving the builder's origin node into segment tasks, doing the
 * work each time isComplete is polled. Each connection is queued in pending, and a boundary
 * connection flushes that queue into a SegmentGroup. Every connection also gets a NodeTask and an
 * EdgeTask appended to builder.segments. Tasks that finish at once are removed again, so only
 * unfinished work stays queued.
 */
package app.table;

import app.graph.NodeCursor;
import java.util.ArrayList;
import java.util.Iterator;

final class RouteSegmenter implements SegmentTask
{
	private final RouteBuilder builder;
	private final Iterator sourceIterator;
	/**
	 * Connections gathered since the last boundary, waiting to be grouped into one SegmentGroup.
	 */
	private ArrayList pending;

	/**
	 * Pulls connections only while builder.current is empty. The count covers only tasks added in
	 * this call that are still queued. Example: a boundary connection adds a group, node and edge
	 * task (count 3). If all three finish at once, each is removed in turn and the count returns
	 * to 0.
	 */
	public boolean isComplete() {
        boolean singlePass = RuntimeFlags.singlePass;
		int taskCount = 0;
		// When RuntimeFlags.singlePass is set, the loop exits before consuming anything.
		while (sourceIterator.hasNext() && builder.current.isEmpty()) {
			if (singlePass) break;
			else {
				NodeCursor conn = (NodeCursor)sourceIterator.next();
				builder.marker.set(conn.getTarget());
				pending.add(conn);
				if (builder.graph.isBoundary(conn) && !pending.isEmpty()) {
					SegmentTask task = new SegmentGroup(builder, pending);
					builder.segments.add(task);
					++taskCount;
					pending = new ArrayList();
				}
				NodeTask nodeTask = new NodeTask(builder, conn);
				int insertedAt = builder.segments.size();
				builder.segments.add(nodeTask);
				++taskCount;
				EdgeTask edgeTask = new EdgeTask(builder, conn);
				insertedAt = builder.segments.size();
				builder.segments.add(edgeTask);
				++taskCount;
				// drop tasks that finished right away, newest first
				if (!edgeTask.isComplete()) {
					continue;
				}
				builder.segments.remove(insertedAt);
				--taskCount;
				if (!builder.current.isEmpty() || !nodeTask.isComplete()) {
					continue;
				}
				// The node task sits just below the edge task, so decrementing the index reaches
				// it after the edge task has been removed.
				builder.segments.remove(--insertedAt);
				if (--taskCount <= 0 || !builder.current.isEmpty()) {
					continue;
				}
				// Only reached when tasks from this pass remain. The last queued entry is then the
				// group added above, and it is dropped if already complete.
				insertedAt = builder.segments.size() - 1;
				if (((SegmentTask)builder.segments.get(insertedAt)).isComplete()) {
					builder.segments.remove(insertedAt);
					--taskCount;
				}
			}
		}
		// Once the iterator is exhausted, any connections left after the last boundary become one
		// final group.
		if (!sourceIterator.hasNext() && !pending.isEmpty()) {
			SegmentTask pathTask = new SegmentGroup(builder, pending);
			int groupIndex = builder.segments.size();
			builder.segments.add(pathTask);
			++taskCount;
			if (pathTask.isComplete()) {
				builder.segments.remove(groupIndex);
				--taskCount;
			}
			pending = new ArrayList();
		}
		// True only when every connection has been consumed and nothing added in this call is
		// still pending.
		return !sourceIterator.hasNext() && taskCount == 0;
	}

	RouteSegmenter(RouteBuilder routeBuilder) {
		builder = routeBuilder;
		sourceIterator = routeBuilder.graph.edgesOf(routeBuilder.graph.nodeAt(routeBuilder.origin));
		pending = new ArrayList();
	}

}

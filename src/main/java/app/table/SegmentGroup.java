/*
 * The connections gathered up to a boundary; when polled it adds them to the builder's route as one
 * segment.
 */
package app.table;

import java.util.ArrayList;
import java.util.List;

final class SegmentGroup implements SegmentTask
{
	private final RouteBuilder builder;
	private final List connections;

	SegmentGroup(RouteBuilder builder, List connections) {
		this.builder = builder;
		this.connections = connections;
	}

	public boolean isComplete() {
		builder.route.add(new ArrayList(connections));
		return true;
	}
}

/*
 * The edge layouter of a WrappedNodePlacer: it runs the wrapped placer's edge layouter, if any, and
 * then wraps the root's port assignment in a PortAssignmentWrapper, so the group's edges share
 * their end points after the wrapped assignment ran.
 */
package app.layout.placement;

import app.graph.Connection;
import app.graph.DataMap;
import app.layout.LayoutContext;

class WrappingEdgeLayouter implements EdgeLayouter {
	private final WrappedNodePlacer placer;
	private final EdgeLayouter inner;
	private final Connection root;

	WrappingEdgeLayouter(WrappedNodePlacer placer, EdgeLayouter inner, LayoutDescriptor descriptor,
			LayoutContext context, Connection root, OrientationMatrix matrix) {
		this.placer = placer;
		this.inner = inner;
		this.root = root;
	}

	public void layout(DataMap placers, DataMap portAssignments, DataMap comparators) {
		if (inner != null) inner.layout(placers, portAssignments, comparators);
		PortAssignment existing = (PortAssignment) portAssignments.get(root);
		portAssignments.set(root, new PortAssignmentWrapper(this, existing != null ? existing : new RouteStore()));
	}

	public void postProcess() {
		if (inner != null) inner.postProcess();
	}

	static WrappedNodePlacer getPlacer(WrappingEdgeLayouter w) {
		return w.placer;
	}
}

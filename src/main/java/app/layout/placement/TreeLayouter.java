/*
 * Lays out the tree below a root with node placers: the default placer, or per node the placer
 * under PLACER_KEY. It first runs the spine router of the root (when a spine layouter is set) and
 * the placers' edge layouters, then a top-down side phase, a bottom-up subtree phase that builds
 * each node's subtree shape from its children's, and writes node boxes, edge paths and end points
 * back to the graph, shifted so that the boxes start at (0, 0). The placers work in their own
 * frame; the root placer's orientation matrix maps it to the graph. Then the port assignments run,
 * and the edge layouters undo their changes in reverse order.
 */
package app.layout.placement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.geom.Point;
import app.graph.Connection;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.graph.PathList;
import app.layout.DataGraph;
import app.layout.LayoutContext;
import app.layout.NodeShape;

public class TreeLayouter extends LayoutDescriptor {
	/** Optional node map: node to the NodePlacer of its subtree. */
	public static final Object PLACER_KEY = "TreeLayouter.PLACER_KEY";

	private final NodePlacer defaultPlacer;
	private SubgraphEdgeLayouter spine;

	public TreeLayouter(NodePlacer defaultPlacer) {
		this.defaultPlacer = defaultPlacer;
	}

	/** Routes the root's out-edges over a spine in doLayout (null, the default, turns it off). */
	public void setSpineLayouter(SubgraphEdgeLayouter spine) {
		this.spine = spine;
	}

	static boolean requiresFixedAlignment(Connection node, DataGraph graph) {
		return false;
	}

	public void doLayout(LayoutContext context, Connection root) {
		NodeMap given = context.lookupNodeMap(PLACER_KEY);
		DefaultNodeMap placers = new DefaultNodeMap(null);
		DefaultNodeMap portAssignments = new DefaultNodeMap(null);
		DefaultNodeMap comparators = new DefaultNodeMap(null);

		// 0. edge layouters; i = -1 is the root's spine router
		List nodes = preorder(root);
		List layouters = new ArrayList();
		for (int i = spine == null ? 0 : -1; i < nodes.size(); i++) {
			Connection n = (Connection) nodes.get(Math.max(i, 0));
			EdgeLayouter el = i < 0 ? spine.create(context, n) : placer(n, placers, given).createEdgeLayouter(this, context, n);
			if (el != null) {
				el.layout(placers, portAssignments, comparators);
				layouters.add(el);
			}
		}

		// 1. the tree as it is now; 2. side phase, top-down
		nodes = preorder(root);
		DefaultNodeMap sides = new DefaultNodeMap(null);
		for (int i = 0; i < nodes.size(); i++) {
			Connection n = (Connection) nodes.get(i);
			if (n.outDegree() > 0) placer(n, placers, given).placeNodes(n, sides);
		}

		// 3. one shape per node, in the root placer's frame
		OrientationMatrix m = AbstractNodePlacer.matrixOf(placer(root, placers, given));
		boolean swap = m.get(0, 0) == 0;
		DefaultNodeMap shapes = new DefaultNodeMap(null);
		for (int i = 0; i < nodes.size(); i++) {
			Connection n = (Connection) nodes.get(i);
			NodeShape s = context.getShape(n);
			shapes.set(n, swap ? new SubtreeShape(n, s.getHeight(), s.getWidth()) : new SubtreeShape(n, s.getWidth(), s.getHeight()));
		}

		// 4. subtree phase, bottom-up
		for (int i = nodes.size() - 1; i >= 0; i--) {
			Connection n = (Connection) nodes.get(i);
			Object side = sides.get(n);
			shapes.set(n, placer(n, placers, given).placeSubtree(shapes, new DefaultNodeMap(null), context, n,
				side == null ? 0 : ((Byte) side).byteValue()));
		}

		// 5. write back, mapped by the matrix and shifted to (0, 0)
		SubtreeData all = (SubtreeData) shapes.get(root);
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE;
		for (Iterator it = all.boxes.values().iterator(); it.hasNext();) {
			double[] b = (double[]) it.next();
			double[] p = map(m, b[0], b[1]), q = map(m, b[0] + b[2], b[1] + b[3]);
			minX = Math.min(minX, Math.min(p[0], q[0]));
			minY = Math.min(minY, Math.min(p[1], q[1]));
		}
		for (Iterator it = all.boxes.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			double[] b = (double[]) e.getValue();
			double[] p = map(m, b[0], b[1]), q = map(m, b[0] + b[2], b[1] + b[3]);
			context.getShape((Connection) e.getKey()).setLocation(Math.min(p[0], q[0]) - minX, Math.min(p[1], q[1]) - minY);
		}
		for (int i = 0; i < nodes.size(); i++) {
			for (NodeCursor e = ((Connection) nodes.get(i)).firstOutEdge(); e != null; e = e.nextOutEdge()) {
				List route = (List) all.routes.get(e);
				PathList bends = new PathList();
				Point source = context.getCenter(e.source()), target = context.getCenter(e.target());
				if (route != null) {
					for (int k = 0; k < route.size(); k++) {
						double[] r = (double[]) route.get(k);
						double[] p = map(m, r[0], r[1]);
						Point point = new Point(p[0] - minX, p[1] - minY);
						if (k == 0) source = point;
						else if (k == route.size() - 1) target = point;
						else bends.add(point);
					}
				}
				context.setPath(e, bends);
				context.setSourcePoint(e, source);
				context.setTargetPoint(e, target);
			}
		}

		// 6. port assignments, then the edge layouters' post-processing
		for (int i = 0; i < nodes.size(); i++) {
			Object pa = portAssignments.get(nodes.get(i));
			if (pa != null) ((PortAssignment) pa).apply(context, (Connection) nodes.get(i));
		}
		for (int i = layouters.size() - 1; i >= 0; i--) {
			((EdgeLayouter) layouters.get(i)).postProcess();
		}
	}

	private NodePlacer placer(Connection n, NodeMap placers, NodeMap given) {
		Object p = placers.get(n);
		if (p == null && given != null) p = given.get(n);
		return p != null ? (NodePlacer) p : defaultPlacer;
	}

	private static double[] map(OrientationMatrix m, double x, double y) {
		return new double[] {m.get(0, 0) * x + m.get(0, 1) * y, m.get(1, 0) * x + m.get(1, 1) * y};
	}

	// the nodes below root, parents before children, children in out-edge order
	private static List preorder(Connection root) {
		List order = new ArrayList();
		Set seen = new HashSet();
		List stack = new ArrayList();
		stack.add(root);
		while (!stack.isEmpty()) {
			Connection n = (Connection) stack.remove(stack.size() - 1);
			if (!seen.add(n)) continue;
			order.add(n);
			int at = stack.size();
			for (NodeCursor e = n.firstOutEdge(); e != null; e = e.nextOutEdge()) {
				stack.add(at, e.target());
			}
		}
		return order;
	}
}

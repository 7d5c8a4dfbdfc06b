/*
 * The one base of the node placers. The side phase (placeNodes/assignEdgePorts) stores a side code
 * for each child; the subtree phase (placeSubtree/placeNodes) sets the fields, asks the subtree hook
 * for the node's layout, merges every child layout handed out and returns the stored shape. The
 * placers were written against several names for the same hooks and helpers, so each hook is a
 * chain of one-line links (a placer overrides one link) and each helper has one-line aliases.
 */
package app.layout.placement;

import java.util.ArrayList;
import java.util.List;

import app.geom.Point;
import app.graph.Connection;
import app.graph.DataAcceptor;
import app.graph.DataMap;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.layout.DataGraph;
import app.layout.GraphModel;
import app.layout.LayoutContext;
import app.layout.PortSides;

/**
 * Base for node placers, used in two phases that share per-call fields. In the side phase,
 * assignEdgePorts writes one boxed side code per out-edge target, taken from a hook chain that
 * answers 0 unless a placer overrides a link. In the subtree phase, placeNodes stores the maps and
 * graph in fields and starts a fresh children list. It then calls the subtree hook chain, merges
 * each layout handed out by getNodeLayout and returns the merged shape. createNodeLayout,
 * getEdgeLayout and getEdgeAnchor read shapeMap, so they need placeNodes to have run first.
 */
public abstract class AbstractNodePlacer implements NodePlacer {
	public static final boolean interrupted = false, guard = false;
	protected static final boolean cancelled = false;

	/**
	 * spacing and distance start equal and setSpacing keeps them equal; createNodeLayout copies
	 * spacing into each layout's gap.
	 */
	protected double spacing = 20, distance = 20;
	/**
	 * Both names hold the constructor's matrix; matrixOf reads matrix.
	 */
	protected OrientationMatrix matrix, orientationMatrix;
	protected NodeMap shapeMap, shapes, subtreeDataMap, lengthMap;
	protected GraphModel graph;
	protected DataGraph layoutGraph;
	protected List children;
	protected byte routeMode;

	protected AbstractNodePlacer(OrientationMatrix m) {
		matrix = orientationMatrix = m;
	}

	public void setSpacing(double s) {
		spacing = distance = s;
	}

	// side phase
	public void placeNodes(Connection parent, final DataMap sides) {
		// Adapts the DataMap to a DataAcceptor so assignEdgePorts can write into it.
		assignEdgePorts(parent, new DataAcceptor() {
			public void setValue(Object k, Object v) {
				sides.set(k, v);
			}
		});
	}

	public void assignEdgePorts(Connection parent, DataAcceptor sides) {
		// Every out-edge target gets a code, and two edges to one child give it the same code,
		// since the hook sees only the child.
		for (NodeCursor e = parent.firstOutEdge(); e != null; e = e.nextOutEdge()) {
			sides.setValue(e.target(), encodeSide(getChildSide(e.target())));
		}
	}

	/**
	 * Placers can override this to store the side in another form; the default is a Byte.
	 */
	protected Object encodeSide(byte side) {
		return Byte.valueOf(side);
	}

	protected byte getChildSide(Connection child) { return getDirection(child); }
	protected byte getDirection(Connection child) { return computeOrientation(child); }
	protected byte computeOrientation(Connection child) { return computeSide(child); }
	/**
	 * End of the chain; with no link overridden, every child gets side 0.
	 */
	protected byte computeSide(Connection child) { return 0; }

	// subtree phase
	public SubtreeShape placeSubtree(NodeMap shapes, NodeMap lengths, LayoutContext context, Connection root, byte side) {
		return placeNodes(shapes, lengths, context, root, side);
	}

	public SubtreeShape placeNodes(NodeMap s, NodeMap l, DataGraph context, Connection root, byte side) {
		// Fields are replaced on each call, and children is new, so layouts from an earlier call
		// are never merged.
		shapeMap = shapes = subtreeDataMap = s; lengthMap = l; layoutGraph = context;
		graph = (GraphModel) root.getGraph(); children = new ArrayList();
		// The hook runs before the merge loop, so each getNodeLayout call it makes lands in
		// children.
		NodeLayout layout = placeNodeSubtree(root, side);
		for (int i = 0; i < children.size(); i++) {
			layout.merge((NodeLayout) children.get(i));
		}
		return layout.toShape();
	}

	protected NodeLayout placeNodeSubtree(Connection root, byte side) { return layoutNode(root, side); }
	protected NodeLayout layoutNode(Connection root, byte side) { return placeChildren(root, side); }
	protected NodeLayout placeChildren(Connection root, byte side) { return layoutSubtree(root, side); }
	protected NodeLayout layoutSubtree(Connection root, byte side) {
		// Reached only when a placer overrides no link of the chain.
		throw new IllegalStateException("no subtree hook");
	}

	public EdgeLayouter createEdgeLayouter(LayoutDescriptor descriptor, LayoutContext context, Connection root) {
		return null;
	}

	// layouts
	protected NodeLayout createNodeLayout(Connection node) {
		// The layout wraps the SubtreeData stored for the node in shapeMap.
		NodeLayout layout = new NodeLayout(matrix, (SubtreeData) shapeMap.get(node));
		layout.gap = spacing;
		return layout;
	}

	protected NodeLayout layoutFor(Connection node) { return createNodeLayout(node); }
	protected NodeLayout createLayout(Connection node) { return createNodeLayout(node); }

	protected NodeLayout getNodeLayout(Connection child) {
		NodeLayout layout = createNodeLayout(child);
		// Only layouts obtained here or through its aliases are merged; those from
		// createNodeLayout, layoutFor or createLayout are not.
		children.add(layout);
		return layout;
	}

	protected NodeLayout layoutOf(Connection child) { return getNodeLayout(child); }
	protected NodeLayout getLayout(Connection child) { return getNodeLayout(child); }
	protected NodeLayout getSubtreeLayout(Connection child) { return getNodeLayout(child); }

	protected EdgeLayout getEdgeLayout(NodeCursor edge, NodeLayout target) {
		return new EdgeLayout(edge, target, (SubtreeData) shapeMap.get(edge.source()));
	}

	protected EdgeLayout edgeLayout(NodeCursor edge, NodeLayout target) { return getEdgeLayout(edge, target); }
	protected EdgeLayout createEdgeLayout(NodeCursor edge, NodeLayout target) { return getEdgeLayout(edge, target); }

	// the sides allowed for the node's in-edge: none restricted
	protected PortSides getPortSides(Connection node) {
		// Mask 0 sets none of the side bits.
		return new PortSides(0);
	}

	protected PortSides portSide(Connection node) { return getPortSides(node); }
	protected PortSides getPortInfo(Connection node) { return getPortSides(node); }
	protected PortSides getParentDirection(Connection node) { return getPortSides(node); }

	protected PortConstraints getPortConstraints(Connection node, NodeLayout layout) {
		return layout.portsOf(node);
	}

	protected PortConstraints portConstraintsFor(Connection node, NodeLayout layout) { return getPortConstraints(node, layout); }
	protected PortConstraints createPortConstraints(Connection node, NodeLayout layout) { return getPortConstraints(node, layout); }

	// centre of the source's root box in its stored frame
	protected Point getEdgeAnchor(NodeCursor edge) {
		double[] r = ((SubtreeData) shapeMap.get(edge.source())).rootBox();
		// rootBox is {x, y, width, height}; for {10, 20, 40, 30} the anchor is (30, 35).
		return new Point(r[0] + r[2] / 2, r[1] + r[3] / 2);
	}

	static OrientationMatrix matrixOf(NodePlacer placer) {
		// Placers of other types get the identity matrix.
		return placer instanceof AbstractNodePlacer ? ((AbstractNodePlacer) placer).matrix : OrientationMatrix.IDENTITY;
	}
}

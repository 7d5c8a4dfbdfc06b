/*
 * Places a parent's children by attaching each child layout to the parent's layout and giving each
 * parent-to-child edge a single segment before routing it. layoutNode is the entry point: a node
 * with no outgoing edges goes straight to port assignment, while any other node first has every
 * out-edge processed in iteration order. assignPorts always runs last, after all children are
 * attached, and ends by updating the parent layout.
 */
package app.layout.placement;

import app.graph.Connection;
import app.graph.ConnectionIterator;
import app.graph.NodeCursor;
import app.layout.LayoutContext;
import app.layout.LayoutGraph;
import app.layout.PortSides;

public class SimpleNodePlacer extends AbstractNodePlacer {

	public SimpleNodePlacer() {
		super(OrientationMatrix.IDENTITY);
	}

	/**
	 * Returns the same value for every connection, whatever its edges or position.
	 */
	protected byte getDirection(Connection connection) {
		return -2;
	}

	protected NodeLayout layoutNode(Connection parent, byte direction) {
		NodeLayout nodeLayout = createNodeLayout(parent);

		if (parent.outDegree() == 0) {
			assignPorts(parent, direction, nodeLayout);
			return nodeLayout;
		}

		// For each child, its layout is attached to the parent before its edge layout is built,
		// and the child is updated before the edge is routed.
		for (ConnectionIterator it = parent.outEdges(); it.ok(); it.next()) {
			NodeCursor curEdge = it.edge();

			NodeLayout curNodeLayout = getNodeLayout(curEdge.target());
			nodeLayout.addChild(curNodeLayout);

			EdgeLayout edgeLayout = getEdgeLayout(curEdge, curNodeLayout);
			edgeLayout.addSegment(0);

			curNodeLayout.update();
			edgeLayout.route();
		}

		assignPorts(parent, direction, nodeLayout);
		return nodeLayout;
	}

	/**
	 * Sets the port constraints of the given node depending on the direction and the allowed port sides.
	 */
	private void assignPorts(Connection parent, byte direction, NodeLayout nodeLayout) {

		// A node with no incoming edge gets no port constraints and no final update call.
		if(parent.firstInEdge() == null) return;

		PortSides portSides = getPortSides(parent);
		PortConstraints ports = getPortConstraints(parent, nodeLayout);

		// The port side is chosen from the direction and the mask; an unmatched mask sets no side
		// but still runs that direction's align call, while a direction outside 0 to 3 changes
		// nothing and only updates the layout.
		switch (direction) {
		case 0:
			switch (portSides.getMask()) {
			case 2:
				ports.setSouth(0, true);
				ports.setWest(0, true);
				break;
			case 4:
				ports.setEast(0, true);
				break;
			case 8:
				ports.setWest(0, true);
				break;
			}
			ports.alignTargetDown(1);
			break;
		case 1:
			switch (portSides.getMask()) {
			case 1:
				ports.setNorth(1, true);
				break;
			case 2:
				ports.setSouth(0, true);
				break;
			case 8:
				ports.setWest(0, true);
				ports.setNorth(1, true);
				break;
			}
			ports.alignTargetUp(1);
			break;
		case 2:
			switch (portSides.getMask()) {
			case 1:
				ports.setNorth(0, true);
				ports.setWest(1, true);
				break;
			case 4:
				ports.setEast(0, true);
				break;
			case 8:
				ports.setWest(1, true);
				break;
			}
			ports.alignTargetRight(1);
			break;
		case 3:
			switch (portSides.getMask()) {
			case 1:
				ports.setNorth(0, true);
				break;
			case 2:
				ports.setSouth(0, true);
				break;
			case 4:
				ports.setEast(0, true);
				ports.setNorth(1, true);
				break;
			}
			ports.alignTargetLeft(1);
			break;
		}

		nodeLayout.update();
		return;
	}

	public Router createRouter(LayoutGraph graph, LayoutContext context, Connection root) {
		return new EdgeRouter(this, root);
	}
}

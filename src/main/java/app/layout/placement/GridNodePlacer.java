/*
 * Arranges a parent's children in rows keyed by an integer layer read from a node map, then routes
 * every parent-to-child edge through shared route points. layoutNode sorts the out-edges by layer
 * and walks them once to place each child below the current row's constraint and to the right of
 * the row's earlier children, committing each one. It then aligns the parent through the
 * NodeAlignment and walks the edges a second time to add route points, replaying the same row
 * breaks. Finally it sets the connector interval and the port constraints.
 */
package app.layout.placement;

import java.util.Comparator;

import app.geom.Interval;
import app.geom.Point;
import app.graph.Connection;
import app.graph.ConnectionIterator;
import app.graph.ListCursor;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.NodeMap;
import app.layout.PortSides;

public class GridNodePlacer extends AbstractNodePlacer {
	/**
	 * Key under which the graph may supply the layer map; when nothing is registered, a
	 * DefaultNodeMap built with null is used instead.
	 */
	public static final Object GRID_DPKEY = "y.layout.tree.GridNodePlacer.GRID_DPKEY";

	/**
	 * Runs after all children are placed and before edges are routed; the constructors default it
	 * to NodeAlignment.DEFAULT.
	 */
	private NodeAlignment alignment;

	public GridNodePlacer() {
		this(OrientationMatrix.IDENTITY);
	}

	public GridNodePlacer(OrientationMatrix orientationMatrix) {
		this(orientationMatrix, NodeAlignment.DEFAULT);
	}

	public GridNodePlacer(OrientationMatrix orientationMatrix, NodeAlignment alignment) {
		super(orientationMatrix);
		this.alignment = alignment;
	}

	protected byte getDirection(Connection connection) {
		return 0;
	}

	protected NodeLayout layoutNode(Connection parent, byte direction) {
		NodeLayout nodeLayout = createNodeLayout(parent);

		if (parent.outDegree() == 0) {
			assignPorts(parent, direction, nodeLayout);
			return nodeLayout;
		}

		// ah we must place the parent's children in the grid and layout
		// the edges...
		
		NodeMap layerMap = parent.getGraph().getDataProvider(GRID_DPKEY);
		if (layerMap == null) {
			layerMap = new DefaultNodeMap(null);
		}

		// order the children by their layer
		parent.sortOutEdges(new LayerComparator(this, layerMap));

		NodeLayout firstNode = null;
		NodeLayout lastNode = null;

		// The parent's origin moves to -(maxY + spacing), so maxY 20 and spacing 10 give -30.
		nodeLayout.setOriginY(-nodeLayout.getMaxY() - spacing);

		// Tracks the largest child maxY seen in earlier rows; starting at -Double.MAX_VALUE lets
		// the first child always raise it.
		double maxAdditionalHeight = -Double.MAX_VALUE;
		// The edges were sorted just above, so the first edge's target gives the starting layer;
		// an edge exists because outDegree is nonzero.
		int currentLayer = layerMap.getInt(parent.firstOutEdge().target());
		Interval currentGrid = createInterval(0);
		Interval currentLayerConstraint = createInterval(0);
		double currentLayerWidth;

		NodeList children = new NodeList(parent.successors());
		// A row's width is the largest gap computeGap returns with true among the children sharing
		// that layer.
		currentLayerWidth = computeLayerWidth(children, currentLayer, layerMap);

		for (ConnectionIterator it = parent.outEdges(); it.ok(); it.next()) {
			Connection child = it.edge().target();
			int childLayer = layerMap.getInt(child);
			// Only a rise in layer starts a new row: its constraint sits at the previous rows'
			// largest maxY plus spacing (40 and 10 give 50), and the grid resets to an unbounded
			// interval at 0.
			if (childLayer > currentLayer) {
				currentLayerConstraint = createInterval(maxAdditionalHeight + spacing);
				currentGrid = createInterval(0);
				currentLayerWidth = computeLayerWidth(children, childLayer, layerMap);
			}
			currentLayer = childLayer;

			NodeLayout childLayout = getNodeLayout(child);
			if (firstNode == null) {
				firstNode = childLayout;
			}
			lastNode = childLayout;

			// vertical alignment
			childLayout.placeBelow(currentLayerConstraint, spacing + (currentLayerWidth - computeGap(childLayout, true)));
			// placeBelow used spacing plus the row width minus this child's own gap, so children
			// with smaller gaps are pushed further down; spacing 10, row width 8 and a child gap
			// of 3 give 15.
			double y = childLayout.getAnchorY();
			childLayout.getBorderLine(3).merge(0, y, childLayout.getAnchorX());

			// horizontal alignment
			Interval tmp = currentGrid.copy(false, false);
			// The copied grid is widened by spacing on both sides, the child is placed right of
			// it, and the grid is then extended and merged with the child so the next child lands
			// further right.
			tmp.expand(spacing, spacing, true);
			childLayout.placeRightOf(tmp, spacing);
			currentGrid.extend(0, y, childLayout.getAnchorX());
			childLayout.mergeInto(currentGrid);

			childLayout.commit();

			maxAdditionalHeight = Math.max(maxAdditionalHeight, childLayout.getMaxY());
		}
		
		// The parent is positioned against the children only after all of them are committed.
		alignment.place(nodeLayout, graph, spacing);
		nodeLayout.commit();

		// route the edges
		maxAdditionalHeight = -Double.MAX_VALUE;
		// The second pass resets the layer and height state so its row breaks match the placement
		// pass.
		currentLayer = layerMap.getInt(parent.firstOutEdge().target());
		Interval currentLayerCons = createInterval(0);
		// sublayerwidth is the parent height minus both gaps; height 50 with gaps 5 and 7 gives
		// 38.
		double bottomGap = computeGap(nodeLayout, false);
		double topGap = computeGap(nodeLayout, true);
		double sublayerwidth = nodeLayout.getHeight() - topGap - bottomGap;

		// With those numbers and spacing 10, this shared point sits at 0 - 19 - 5 - 10 = -34;
		// iFirst sits at half the first child's minX.
		RoutePoint iMinY_i =
			new RoutePoint(new Point(0, currentLayerCons.getValue() - 0.5d * sublayerwidth
				- bottomGap - spacing));
		RoutePoint iMinY = new RoutePoint(new Point(0, currentLayerCons.getValue()));
		RoutePoint iFirst = new RoutePoint(new Point(firstNode.getMinX() / 2.0d, 0));

		for (ConnectionIterator itparent = parent.outEdges(); itparent.ok(); itparent
			.next()) {
			NodeCursor curEdge = itparent.edge();
			Connection curNode = curEdge.target();
			NodeLayout curNodeLayout = getNodeLayout(curNode);

			int thisLayer = layerMap.getInt(curNode);
			// Every edge in one row shares the same iMinY point, which is replaced only when the
			// layer rises.
			if (thisLayer > currentLayer) {
				currentLayer = thisLayer;
				iMinY =
					new RoutePoint(new Point(0, currentLayerCons.getValue()
							+ maxAdditionalHeight + spacing));
			}

			// Points are added in a fixed order so that the segment, bend and segment calls can
			// refer to them by index.
			EdgeLayout edgeLayout = getEdgeLayout(curEdge, curNodeLayout);
			edgeLayout.addPoint(iMinY);
			edgeLayout.addPoint(iFirst);
			edgeLayout.addPoint(iMinY_i);
			edgeLayout.addSegment(1);
			edgeLayout.addBend(2);
			edgeLayout.addSegment(3);
			edgeLayout.apply();

			maxAdditionalHeight = Math.max(maxAdditionalHeight, curNodeLayout.getMaxY());
		}
		nodeLayout.finish(graph);

		// The connector interval runs at the first child's anchor Y and spans the parent's extent
		// widened to cover the first and last children's anchor X.
		if (firstNode != null) {
			nodeLayout.setConnectorInterval(new Interval(Math.min(nodeLayout.getMinX(), firstNode.getAnchorX()),
				Math.max(nodeLayout.getMaxX(), lastNode.getAnchorX()), firstNode.getAnchorY()));
		}
		
		assignPorts(parent, direction, nodeLayout);
		return nodeLayout;
	}

	/**
	 * Builds a temporary NodeLayout from the subtree data of each child in the layer and returns 0
	 * when no child matches.
	 */
	private double computeLayerWidth(NodeList children, int currentLayer, NodeMap layerMap) {
		double currentLayerWidth = 0.0;
		for (ListCursor nc = children.cursor(); nc.ok(); nc.next()) {
			Connection curc = nc.node();
			if (layerMap.getInt(curc) == currentLayer) {
				currentLayerWidth = Math.max(currentLayerWidth, computeGap(new NodeLayout(
						orientationMatrix, (SubtreeData) subtreeDataMap.get(curc)), true));
			}
		}
		return currentLayerWidth;
	}
	
	/**
	 * With true it measures from the layout's minY to its bounds' minY, otherwise from the bounds'
	 * maxY to the layout's maxY.
	 */
	private double computeGap(NodeLayout layout, boolean top) {
		return top ? layout.getBounds().getMinY() - layout.getMinY() : layout.getMaxY() - layout.getBounds().getMaxY();
	}

	/**
	 * Unbounded on both sides and carrying only the given value.
	 */
	private Interval createInterval(double value) {
		return new Interval(-Double.MAX_VALUE,Double.MAX_VALUE, value);
	}
	
	public Comparator getComparator() {
		return new GridComparator(this);
	}

	/**
	 * Unlike SimpleNodePlacer, no align call is made, and direction 2 falls back to an east port
	 * at index 1 for any unmatched mask.
	 */
	private void assignPorts(Connection parent, byte direction, NodeLayout nodeLayout) {

		if(parent.firstInEdge() == null) return;
		
		PortSides portSides = getPortSides(parent);
		PortConstraints ports = getPortConstraints(parent, nodeLayout);

		switch (direction) {
		case 0:
			switch (portSides.getMask()) {
			case 1:
				ports.setNorth(0, true);
				break;
			case 2:
				ports.setSouth(0, true);
				break;
			case 8:
				ports.setWest(0, true);
				ports.setNorth(1, true);
				break;
			}
			break;
		case 1:
			switch (portSides.getMask()) {
			case 2:
				ports.setSouth(0, true);
				ports.setEast(0, true);
				break;
			case 4:
				ports.setEast(0, true);
				break;
			case 8:
				ports.setWest(0, true);
				break;
			}
			break;
		case 2:
			switch (portSides.getMask()) {
			case 1:
				ports.setNorth(0, true);
				ports.setWest(1, true);
				break;
			case 2:
				ports.setSouth(0, true);
				ports.setEast(1, true);
				break;
			case 8:
				ports.setWest(1, true);
				break;
			default:
				ports.setEast(1, true);
				break;
			}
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
				ports.setNorth(0, true);
				break;
			}
			break;
		}
		nodeLayout.update();
	}

	public NodeAlignment getAlignment() {
		return alignment;
	}

	public void setAlignment(NodeAlignment alignment) {
		this.alignment = alignment;
	}
}

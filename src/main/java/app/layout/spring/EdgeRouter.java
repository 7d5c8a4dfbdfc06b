/*
 * Prepares obstacle-aware edge routing for a grouped graph. For every group node that passes the
 * node filter it builds an inner area, shrunk by the group's insets, and an outer obstacle area
 * enlarged around it. Each group's outer area is then nested into the inner-area list of its
 * nearest filtered ancestor. Every other node is mapped to the area list it lives in, edge
 * preferred lengths are set from the group geometry, and the map is registered with the owner as
 * an ObstacleField. areaMap and bundle stay set after layout until cleanup disposes the map and
 * unregisters the field.
 */
package app.layout.spring;

import app.geom.Insets;
import app.graph.Connection;
import app.graph.ConnectionCursor;
import app.graph.ConnectionIterator;
import app.graph.DoubleMap;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.layout.LayoutGraph;
import app.layout.grouping.Grouping;
import app.layout.grouping.GroupingKeys;
import app.util.DataProviders;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout stage that builds routing areas around the group nodes and
 * registers them as an {@link ObstacleField} for the edge routing.
 * It also sets the preferred lengths of the edges between groups.
 * 
 * @see ObstacleField
 */
class EdgeRouter implements LayoutStage {
	
	/** Receives the obstacle field of this stage. */
	private final ObstacleManager owner;
	
	/** The obstacle field of this layout execution. */
	private ObstacleField bundle;
	
	/** The routing areas of each node for this layout execution. */
	private DoubleMap areaMap;
	
	EdgeRouter(ObstacleManager owner) {
		this.owner = owner;
	}
	
	/**
	 * Return the node filter of the graph.
	 * 
	 * @return the node filter, or one accepting all nodes.
	 */
	private NodeMap resolveFilter(LayoutGraph graph) {
	    // A missing provider means no filter was set.
	    NodeMap filter = graph.getDataProvider(LayoutKeys.NODE_FILTER);
	    if (filter == null) {
	        // if no filter found assume all nodes should be laid out
	        filter = DataProviders.constant(Boolean.TRUE);
	    }
	    return filter;
	}
	
	@SuppressWarnings("unchecked")
    public void layout(SpringContext ctx, GraphState lc) {
		boolean alternate = LayoutSwitch.active;
		// Return if the layout graph has no groups.
		LayoutGraph graph = lc.getGraph();
		if (Grouping.isFlat(graph)) {
			return;
		}
		
		// Insets of the group nodes.
		NodeMap shapeMap = graph.getDataProvider(GroupingKeys.NODE_INSETS);
		
		// areaMap is handed to the ObstacleField below and outlives this call; only cleanup
		// disposes it.
		areaMap = graph.createNodeMap();
		
		Grouping grouping = new Grouping(graph);
		
		// The inside areas (as lists) and the outside areas of the group nodes.
		DoubleMap insideShapes = graph.createNodeMap();
		DoubleMap outsideShapes = graph.createNodeMap();
		// The outside areas of the top level group nodes.
		List<RoutingArea> borderShapes = new ArrayList<RoutingArea>();
		
		// Default spacing between edges and the group border.
		final Insets defaultSpacing = new Insets(5.0, 5.0, 5.0, 5.0);
		
		NodeMap filter = resolveFilter(graph);
		// groupCount counts the filtered group nodes; only a count above zero runs the later passes.
		int groupCount = 0;
		for ( ConnectionCursor nodes = graph.nodes(); nodes.ok(); nodes.next() ) {
			Connection inside = nodes.node();
			boolean isGroup = grouping.isGroupNode(inside);
			if (alternate) {
				groupCount = isGroup ? 1 : 0;
				break;
			}
			// Unfiltered groups and plain nodes get no areas of their own.
			if ( !isGroup || ( filter.getBool(inside) == false )) {
				// Only filtered group nodes get routing areas.
				continue;
			}
			groupCount++;
			Insets insets = defaultSpacing;
			if ( shapeMap != null ) {
				// Insets from the group's insets provider replace the default of 5 on each side
				// when present.
				Insets shapeInsets = Insets.of(shapeMap.get(inside));
				if ( shapeInsets != null ) {
					insets = shapeInsets;
				}
			}
			
			// The inside area of the group node.
			double insideX = graph.getX(inside) + insets.left;
			double insideY = graph.getY(inside) + insets.top;
			double insideWidth = graph.getWidth(inside) - insets.left - insets.right;
			double insideHeight = graph.getHeight(inside) - insets.top - insets.bottom;
			// The corner arc is a tenth of the smaller inner side. E.g. a 100 x 60 group with
			// default insets has a 90 x 50 inner area and arc 5.
			double arcWidth = ( Math.min( insideWidth, insideHeight ) ) / 10.0;
			InnerShape borderInRect = new InnerShape(insideX, insideY, insideWidth, insideHeight, arcWidth);
			RoutingArea insideArea = new RoutingArea( borderInRect, RoutingArea.INSIDE, 0.0, 1.0);
			insideArea.setPenalty(10.0);
			// Inner areas are stored as lists because the outer areas of child groups are appended
			// to them in the second pass.
			List<RoutingArea> outgoingAreas = new ArrayList<RoutingArea>(1);
			outgoingAreas.add(insideArea);
			insideShapes.set(inside, outgoingAreas);
			
			// The enlarged outside area of the group node.
			RoutingArea outsideArea = new RoutingArea( new OuterShape(
                graph.getX(inside) - arcWidth, graph.getY(inside) - arcWidth, 
                graph.getWidth(inside) + 2.0*arcWidth, graph.getHeight(inside) + 2.0*arcWidth, 
                arcWidth ), 
                RoutingArea.OUTSIDE, 0.0, 1.0);
			// The outer area extends arcWidth beyond the group on every side, e.g. 110 x 70 for
			// the group above, and acts as an obstacle.
			outsideArea.setMode(RoutingArea.OBSTACLE);
			outsideArea.setPenalty(10.0);
			// The outer areas of groups directly under the root form the list given to nodes
			// outside every filtered group.
			if ( grouping.getParent(inside) == grouping.getRoot() ) {
			  borderShapes.add(outsideArea);
			}
			outsideShapes.set(inside, outsideArea);
			
			// Marking the group bounded is what lets the assignment pass below skip it.
			lc.getNodeLayout(inside).setWeight(1.0);
			lc.getNodeLayout(inside).setBounded(true);
			
		}
		
		// Add the outside area of each group to the inside areas of its nearest filtered ancestor.
		if ( groupCount > 0) {
			for ( ConnectionCursor nodes = graph.nodes(); nodes.ok(); nodes.next() ) {
				Connection inside = nodes.node();
				boolean isGroup = grouping.isGroupNode(inside);
				if (alternate) {
					break;
				}
				if ( !isGroup || ( filter.getBool(inside) == false )) {
					continue;
				}
				Connection ancestor = grouping.getParent(inside);
				// Climbs past unfiltered groups to the nearest filtered ancestor, stopping at the
				// root.
				while ((ancestor != grouping.getRoot()) && (filter.getBool(ancestor) == false)) {
					ancestor = grouping.getParent(ancestor);
				}
				if ( ancestor != grouping.getRoot() ) {
					// Relies on the first loop having stored a list for ancestor as a filtered group.
					List<RoutingArea> borderAreas = (List<RoutingArea>)insideShapes.get(ancestor);
					borderAreas.add((RoutingArea)outsideShapes.get(inside));
				}
			}
		}
		
		// Assign the routing areas to the nodes.
		if ( groupCount > 0) {
			for ( ConnectionCursor nodes = graph.nodes(); nodes.ok(); nodes.next() ) {
				Connection inside = nodes.node();
				NodeLayout layoutNode = lc.getNodeLayout(inside);
				if (alternate) {
					return;
				}
				// Filtered groups handled above get no entry; every other node, including
				// unfiltered groups, is mapped below.
				if ((layoutNode.isBounded() && (filter.getBool(inside) == true)) ) {
					continue;
				}
				Connection ancestor = grouping.getParent(inside);
				while ((ancestor != grouping.getRoot()) && (filter.getBool(ancestor) == false)) {
					ancestor = grouping.getParent(ancestor);
				}
				// Nodes under a filtered group share that group's inner-list object; all others
				// share the single borderShapes list.
				if ( ancestor != grouping.getRoot() ) {
					// The inside areas of the nearest filtered ancestor.
					areaMap.set(inside, insideShapes.get(ancestor));
				} else {
					// The outside areas of the top level groups.
					areaMap.set(inside, borderShapes);
				}
			}
	
			// Set the preferred lengths of the edges.
			for ( ConnectionIterator edges = graph.edges(); edges.ok(); edges.next() ) {
				NodeCursor outgoing = edges.edge();
				// Edges the grouping excludes keep their preferred length.
				if ( grouping.isExcluded(outgoing) ) {
					continue;
				}
				Connection source = outgoing.getSource();
				Connection target = outgoing.getTarget();
				// Get the parents of the edge nodes.
				Connection from = grouping.getParent(source);
				Connection to = grouping.getParent(target);
				boolean strongSource = ( from != grouping.getRoot() ) && ( filter.getBool(from));
				boolean strongTarget = ( to != grouping.getRoot() ) && ( filter.getBool(to));
				// The parent distance is used only when both ends sit in different filtered
				// groups. Otherwise a length is set only for an edge that connects the root level
				// with a filtered group, in either direction.
				if ( !strongSource || !strongTarget || (to == from) ) {
					if (strongTarget) { 
						if (from == grouping.getRoot()) {
							// The length is 0.3 times half the group's diagonal. E.g. an 80 x 60
							// group gives radius 50 and length 15.
							double x = graph.getWidth(to) / 2.0;
							double y = graph.getHeight(to) / 2.0;
							double radius = Math.sqrt(x * x + y * y);
							lc.getEdgeLayout(outgoing).setPreferredLength(radius * 0.3);
						}
					}
					// This is the mirror case, an edge from inside a filtered group to a
					// root-level node. Edges within one group, or between a filtered and an
					// unfiltered group, keep their length.
					if (to == grouping.getRoot()) { 
						if (strongSource) {
							double x = graph.getWidth(from) / 2.0;
							double y = graph.getHeight(from) / 2.0;
							double radius = Math.sqrt(x * x + y * y);
							lc.getEdgeLayout(outgoing).setPreferredLength(radius * 0.3);
						}
					}
				}
				else  {
					// Distance between the centers of both parents.
					double sourceX = graph.getCenterX(from);
					double sourceY = graph.getCenterY(from);
					double targetX = graph.getCenterX(to);
					double targetY = graph.getCenterY(to);
					double distance = Math.sqrt((targetX - sourceX) * (targetX - sourceX) + (targetY - sourceY) * (targetY - sourceY));
					// The preferred length equals the distance between the centers of the two
					// parent groups.
					lc.getEdgeLayout(outgoing).setPreferredLength(distance);
				}
			}
			// The field is kept so that cleanup can remove exactly this instance.
			bundle = new ObstacleField( areaMap);
			owner.addField(bundle);
		}
		
		// The area lists stay referenced from areaMap; only the two temporary maps are released.
		graph.disposeNodeMap(insideShapes);
		graph.disposeNodeMap(outsideShapes);
		
		grouping.dispose();
	}
	
	/**
	 * Can run after a layout that returned early, since both fields are checked for null.
	 * Resetting them makes a repeated call do nothing.
	 */
	void cleanup(LayoutContext lc) {
		if (areaMap != null) {
			lc.getGraph().disposeNodeMap(areaMap);
			areaMap = null;
		}
		if (bundle != null) {
			owner.removeField(bundle);
			bundle = null;
		}
	}
}

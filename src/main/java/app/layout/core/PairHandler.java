/*
 * Attaches a bend element to the element it is paired with, through calls on the owning Router,
 * for pairs where at least one element is a bend (kind 2). A kind 0 element is attached as a
 * point, kind 3 as a terminal, another bend by a new routing-graph edge, and any element reaching
 * the end as a segment given by its shape. Point and segment attachment need the bend within
 * 0.001; otherwise, in extended mode with a bend link, the bend is attached through that link
 * (to a segment only when the owners differ).
 */
package app.layout.core;

import app.geom.Point;
import app.util.LayoutContext;

class PairHandler implements app.geom.Comparer {
    private final LayoutContext graphHelper;
    private final Router owner;
    
    
    public PairHandler(Router owner_) {
	owner = owner_;
	graphHelper = LayoutContext.create(owner.inputGraph);
    }
    
    
    public void handlePair(Object wrap1, Object wrap2) {
	final int guard = RoutingFlags.guard;
	
	graphHelper.check();
	RouteElement first = (RouteElement) wrap1, second = (RouteElement) wrap2;
	RouteElement bendWrap = null, otherWrap = null;
 	
	// only pairs containing a bend element (kind 2) are handled
	if (first.getKind() == 2) {
	    bendWrap = first;
	    otherWrap = second;
	    
	} else if (second.getKind() == 2) {
	    bendWrap = second;
	    otherWrap = first;
	}
	
	if (bendWrap == null)
	    return;
	
	
	app.layout.Graph bend = bendWrap.getBend();
	
	if (otherWrap.getKind() == 0) {
	    // A bend with no owner, or with the same owner as the point, is never attached to it.
	    if (bendWrap.getOwner() == null || bendWrap.getOwner() == otherWrap.getOwner()) {
		return;
	    }
	    Point p = otherWrap.getPoint();
	    if (app.geom.GeometryUtil.isNearPoint(bend.getGeometry(), p, 0.001d)) {
		owner.attachAtPoint(bend, (app.graph.Connection) otherWrap.getOwner(), p);
		if (guard == 0) {
		    return;
		}
	    }

	    if (!Router.isExtendedMode(owner) || bendWrap.getLink() == null) {
		return;
	    }
	    Router.attachViaLink(owner, bend, bendWrap.getLink(), (app.graph.Connection) otherWrap.getOwner(), p);
	    if (guard == 0) {
		return;
	    }
	}
	
	if (otherWrap.getKind() == 3) {
	    if (bendWrap.getOwner() == null || bendWrap.getOwner() == otherWrap.getOwner()) {
		return;
	    }
	    owner.attachToTerminal(bend, (app.graph.Connection) otherWrap.getOwner(), otherWrap.getPoint());
	    if (guard == 0) {
		return;
	    }
	}
	
	
	if (otherWrap.getKind()  == 2) {
	    app.layout.Graph otherBend = otherWrap.getBend();
	    
	    
	    app.graph.Connection bendNode = (app.graph.Connection) owner.bendNodes.get(bend), otherBendNode  = (app.graph.Connection) owner.bendNodes.get(otherBend);
	  
	    // Both bend nodes need a path index (see RouteCollector.assignIndices); bends of one path
	    // are never linked.
	    if (owner.pathIndex.get(bendNode).equals(owner.pathIndex.get(otherBendNode))) {
		return;
	    }
	    
	    app.graph.NodeCursor linkEdge = owner.routingGraph.createEdge(bendNode, otherBendNode);

	    owner.linkBends(bend, otherBend, linkEdge);
	    
	    // The edge and link are made for every pair of bends on different paths; only the cost,
	    // the new edge's length, needs different owners.
	    if (otherWrap.getOwner() == bendWrap.getOwner()) {
		return;
	    }
	    double linkLength = owner.edgeLengths.getDouble(linkEdge);
	    Router.addLinkCost(owner, bend, otherBend, linkLength);
	    if (guard == 0) {
		return;
	    }
	    
	}
	
	// Elements of any other kind are read as a node cursor owner and a layout shape.
	app.graph.NodeCursor segmentEdge = (app.graph.NodeCursor) otherWrap.getOwner();
	app.geom.Layout layout = (app.geom.Layout) otherWrap.getShape();
	
	if (app.geom.GeometryUtil.isNearLayout(bend.getGeometry(), layout, 0.001d)) {
	    owner.attachToSegment(bend, segmentEdge, layout);
	    if (guard == 0) {
		return;
	    }
	}
	
	
	if (Router.isExtendedMode(owner)) {
	    if (otherWrap.getOwner() != bendWrap.getOwner()) {
		if (bendWrap.getLink() != null) {
		    Router.attachViaLinkToSegment(owner, bend, bendWrap.getLink(), layout);
		}
	    }
	}
    }
}

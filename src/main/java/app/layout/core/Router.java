/*
 * Joins drawn edge routes where their bends touch a point node, a node box, a bend of another
 * path or a segment, and finds the shortest route between two nodes along them. The input is a
 * graph, a box per node (an Extent; zero size makes a point node) and the bends per edge (a
 * PathList of app.layout.Graph); an edge runs from its source box centre through its bends to
 * its target box centre. With snap > 0 (extended mode) near misses within snap are joined too.
 * route() builds the routing graph (one node per input node and per bend, an edge per path
 * segment and per contact, its length in edgeLengths), runs a shortest-path search with
 * OffsetTracker as queue and leaves only the route in routingGraph. linkCost sums the lengths
 * of links between bends of different edges. A Router routes once.
 */
package app.layout.core;

import app.geom.Layout;
import app.geom.Point;
import app.graph.*;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Router {
    final Graph inputGraph, routingGraph = new Graph();
    final Map bendNodes = new HashMap();		// bend -> routing node
    final DoubleMap pathIndex = new DoubleMap();	// bend node -> path number
    final DoubleMap edgeLengths = new DoubleMap();	// routing edge -> length
    private final Map boxes, bends, terminals = new HashMap();
    private final double snap;
    double linkCost;

    public Router(Graph input, Map nodeBoxes, Map edgeBends, double snap_) {
	inputGraph = input;
	boxes = nodeBoxes;
	bends = edgeBends;
	snap = snap_;
    }

    /** Length of the shortest route from a to b, +Infinity if there is none. */
    public double route(Connection a, Connection b) {
	RouteCollector collector = new RouteCollector(this);
	ArrayList els = new ArrayList();
	// each search box is grown by half the tolerance, so boxes meet within the tolerance
	double tol = Math.max(0.001d, snap) / 2;
	for (NodeIterator it = inputGraph.nodes(); it.ok(); it.next()) {
	    Extent x = (Extent) boxes.get(it.node());
	    terminals.put(it.node(), routingGraph.createNode());
	    boolean point = x.left == x.right && x.top == x.bottom;
	    els.add(new RouteElement(point ? 0 : 3, it.node(), center(it.node()), null, null, null,
				     new Extent(x.left - tol, x.right + tol, x.top - tol, x.bottom + tol)));
	}
	for (ConnectionIterator it = inputGraph.edges(); it.ok(); it.next()) {
	    NodeCursor e = it.edge();
	    PathList list = bends.get(e) == null ? new PathList() : (PathList) bends.get(e);
	    Connection prevNode = terminal(e.source()), n;
	    Point prev = center(e.source()), p;
	    for (ItemCursor c = list.cursor(); ; c.next()) {
		app.layout.Graph bend = c.ok() ? (app.layout.Graph) c.current() : null;
		if (bend == null) {
		    n = terminal(e.target());
		    p = center(e.target());
		} else {
		    n = routingGraph.createNode();
		    p = bend.getGeometry();
		    bendNodes.put(bend, n);
		    els.add(new RouteElement(2, e, null, bend, n, null, box(p, p, tol)));
		}
		NodeCursor s = connect(prevNode, n, dist(prev, p));
		els.add(new RouteElement(1, e, null, null, null, new SubNode(new Layout(prev, p), s), box(prev, p, tol)));
		if (bend == null)
		    break;
		prevNode = n;
		prev = p;
	    }
	    collector.addPath(new RoutePath(list));
	}
	collector.assignIndices();
	app.geom.Comparer handler = new PairHandler(this);
	for (int i = 0; i < els.size(); i++)
	    for (int j = i + 1; j < els.size(); j++) {
		Extent p = ((RouteElement) els.get(i)).box, q = ((RouteElement) els.get(j)).box;
		if (p.left <= q.right && q.left <= p.right && p.top <= q.bottom && q.top <= p.bottom)
		    handler.handlePair(els.get(i), els.get(j));
	    }

	// Dijkstra from a; the tracker serves the largest offset first, so offset = -distance
	DoubleMap offsets = new DoubleMap();
	for (NodeIterator it = routingGraph.nodes(); it.ok(); it.next())
	    offsets.setDouble(it.node(), Double.NEGATIVE_INFINITY);
	offsets.setDouble(terminal(a), 0);
	OffsetTracker queue = new OffsetTracker(routingGraph, offsets);
	queue.applyToAll(new NodeList(routingGraph.nodes()));
	Map pred = new HashMap();
	while (queue.hasNodes()) {
	    Connection u = queue.getNode();
	    queue.removeNode(u);
	    for (ConnectionIterator it = u.edges(); it.ok(); it.next()) {
		Connection v = it.edge().opposite(u);
		double o = offsets.getDouble(u) - edgeLengths.getDouble(it.edge());
		if (o > offsets.getDouble(v)) {
		    queue.setOffset(v, o);
		    pred.put(v, it.edge());
		}
	    }
	}
	Connection v = terminal(b);
	double length = -offsets.getDouble(v);
	if (length < Double.POSITIVE_INFINITY) {
	    collector.addNode(v);
	    for (NodeCursor e; (e = (NodeCursor) pred.get(v)) != null; ) {
		collector.addEdge(e);
		collector.addNode(v = e.opposite(v));
	    }
	}
	collector.removeAll();
	return length;
    }

    void attachAtPoint(app.layout.Graph bend, Connection node, Point p) {
	connect((Connection) bendNodes.get(bend), terminal(node), dist(bend.getGeometry(), p));
    }

    void attachToTerminal(app.layout.Graph bend, Connection node, Point p) {
	attachAtPoint(bend, node, p);
    }

    // PairHandler made the edge; its length is read back right after this call
    void linkBends(app.layout.Graph bend, app.layout.Graph other, NodeCursor linkEdge) {
	edgeLengths.setDouble(linkEdge, dist(bend.getGeometry(), other.getGeometry()));
    }

    void attachToSegment(app.layout.Graph bend, NodeCursor edge, Layout seg) {
	join((Connection) bendNodes.get(bend), bend.getGeometry(), seg);
    }

    static boolean isExtendedMode(Router r) {
	return r.snap > 0;
    }

    static void attachViaLink(Router r, app.layout.Graph bend, Connection link, Connection node, Point p) {
	r.connect(link, r.terminal(node), dist(bend.getGeometry(), p));
    }

    static void addLinkCost(Router r, app.layout.Graph bend, app.layout.Graph other, double length) {
	r.linkCost += length;
    }

    static void attachViaLinkToSegment(Router r, app.layout.Graph bend, Connection link, Layout seg) {
	r.join(link, bend.getGeometry(), seg);
    }

    // Joins a bend node to both ends of a segment's routing edge, unless it is one of them (every
    // bend lies on its own adjacent segments).
    private void join(Connection n, Point at, Layout seg) {
	NodeCursor s = ((SubNode) seg).getNode();
	if (s.source() == n || s.target() == n)
	    return;
	connect(n, s.source(), dist(at, seg.getStart()));
	connect(n, s.target(), dist(at, seg.getEnd()));
    }

    private NodeCursor connect(Connection x, Connection y, double length) {
	NodeCursor e = routingGraph.createEdge(x, y);
	edgeLengths.setDouble(e, length);
	return e;
    }

    private Connection terminal(Connection node) {
	return (Connection) terminals.get(node);
    }

    private Point center(Connection node) {
	Extent x = (Extent) boxes.get(node);
	return new Point((x.left + x.right) / 2, (x.top + x.bottom) / 2);
    }

    private static Extent box(Point p, Point q, double t) {
	return new Extent(Math.min(p.getX(), q.getX()) - t, Math.max(p.getX(), q.getX()) + t,
			  Math.min(p.getY(), q.getY()) - t, Math.max(p.getY(), q.getY()) + t);
    }

    private static double dist(Point p, Point q) {
	return Math.hypot(p.getX() - q.getX(), p.getY() - q.getY());
    }
}

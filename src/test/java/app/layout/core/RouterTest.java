/*
 * Runs the Router on small drawn graphs: the four contact kinds, near misses and one-path bends.
 */
package app.layout.core;

import static org.junit.Assert.assertEquals;

import app.geom.Point;
import app.graph.*;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RouterTest {
    private final Graph g = new Graph();
    private final Map boxes = new HashMap(), bends = new HashMap();

    private Connection node(double l, double r, double t, double b) {
	Connection n = g.createNode();
	boxes.put(n, new Extent(l, r, t, b));
	return n;
    }

    // a 10 x 10 box around (x, y)
    private Connection box(double x, double y) {
	return node(x - 5, x + 5, y - 5, y + 5);
    }

    private void edge(Connection s, Connection t, double... xy) {
	PathList list = new PathList();
	for (int i = 0; i < xy.length; i += 2)
	    list.add(new app.layout.Graph(new Point(xy[i], xy[i + 1])));
	bends.put(g.createEdge(s, t), list);
    }

    // Point node P (50,0) and box C around (150,212), ends of no edge. With miss d = 0, e1's bend
    // a0 (50,d) is on P, a1 (50,100+d) on e2's first segment; e2's bend b1 (150,100) meets e3's bend
    // c1 (150,100+d); e3's bend c2 (150,205) is in C's box. Route P-a0-a1-b1-c2-C: 0+100+100+105+7.
    private Connection[] sample(double d) {
	Connection p = node(50, 50, 0, 0), c = node(140, 160, 202, 222);
	edge(box(0, 0), box(50, 200), 50, d, 50, 100 + d);
	edge(box(0, 100), box(150, 0), 150, 100);
	edge(box(200, 100), box(200, 200), 150, 100 + d, 150, 205);
	return new Connection[] {p, c};
    }

    // the routing graph left is one path whose lengths add up to the route
    private void assertRouteLeft(Router r, double length) {
	double sum = 0;
	int edges = 0;
	for (ConnectionIterator it = r.routingGraph.edges(); it.ok(); it.next(), edges++)
	    sum += r.edgeLengths.getDouble(it.edge());
	assertEquals(length, sum, 1e-9);
	assertEquals(r.routingGraph.nodeCount() - 1, edges);
    }

    @Test
    public void routesThroughPointTerminalBendAndSegmentContacts() {
	Connection[] pc = sample(0);
	Router r = new Router(g, boxes, bends, 0);
	assertEquals(312, r.route(pc[0], pc[1]), 1e-9);
	assertRouteLeft(r, 312);
	assertEquals(0, r.linkCost, 0);
    }

    @Test
    public void nearMissJoinedOnlyInExtendedMode() {
	Connection[] pc = sample(3);
	Router exact = new Router(g, boxes, bends, 0);
	assertEquals(Double.POSITIVE_INFINITY, exact.route(pc[0], pc[1]), 0);
	assertEquals(0, exact.routingGraph.nodeCount());

	Router snapping = new Router(g, boxes, bends, 5);
	double length = 3 + 100 + Math.hypot(100, 3) + 105 + 7;	// a1 now 3 off e2's segment
	assertEquals(length, snapping.route(pc[0], pc[1]), 1e-9);
	assertRouteLeft(snapping, length);
	assertEquals(3, snapping.linkCost, 1e-9);	// the b1-c1 gap
    }

    @Test
    public void bendsOfOnePathNeverLinked() {
	// the last bend (103,3) is within snap of the first (100,0); a link would cut the loop short
	Connection a = box(0, 0), b = box(300, 0);
	edge(a, b, 100, 0, 100, 100, 200, 100, 103, 3);
	Router r = new Router(g, boxes, bends, 5);
	double loop = 300 + Math.hypot(97, 97) + Math.hypot(197, 3);
	assertEquals(loop, r.route(a, b), 1e-9);
	assertRouteLeft(r, loop);
	assertEquals(0, r.linkCost, 0);
    }
}

/*
 * The routing jobs started from outside their packages: a Router's route length on a caller's
 * drawn graph, and a RouteBuilder segmenting the edges that leave a caller's node.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import app.geom.Point;
import app.graph.*;
import app.layout.core.Extent;
import app.layout.core.Router;
import app.table.RouteBuilder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RoutingJobsTest {
	@Test
	public void routerGivesRouteLength() {
		Graph g = new Graph();
		Connection a = g.createNode(), b = g.createNode();
		Map boxes = new HashMap(), bends = new HashMap();
		boxes.put(a, new Extent(-5, 5, -5, 5));
		boxes.put(b, new Extent(95, 105, 95, 105));
		PathList path = new PathList();
		path.add(new app.layout.Graph(new Point(100, 0)));
		bends.put(g.createEdge(a, b), path);
		assertEquals(200, new Router(g, boxes, bends, 0).route(a, b), 1e-9);
	}

	@Test
	public void routeBuilderSegmentsEdgesLeavingOrigin() {
		Graph g = new Graph();
		Connection o = g.createNode();
		final NodeCursor ob = g.createEdge(o, g.createNode()), oc = g.createEdge(o, g.createNode()),
				od = g.createEdge(o, g.createNode());
		DataProvider boundaries = new DataProvider() {
			public Object get(Object edge) {
				return Boolean.valueOf(edge == oc);
			}
		};
		assertEquals(Arrays.asList(Arrays.asList(ob, oc), Arrays.asList(od)),
				new RouteBuilder(g, boundaries, 0).build());
	}
}

/*
 * The tree layout jobs, started from the public surface: TreeLayouter with each of the six placers
 * on the tree r -> a, b, c; a -> d, e (30 x 30 nodes), grouped placement, spine routing in one
 * doLayout, and the orientation matrices. TreeLayouterTest uses its public helpers too.
 */
package jobs;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import app.geom.Point;
import app.graph.Connection;
import app.graph.ConnectionIterator;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.NodeMap;
import app.layout.LayoutGraph;
import app.layout.NodeBox;
import app.layout.placement.GridNodePlacer;
import app.layout.placement.GroupedNodePlacer;
import app.layout.placement.LeftRightNodePlacer;
import app.layout.placement.LeftRightTreeLayouter;
import app.layout.placement.NodePlacer;
import app.layout.placement.OrientationMatrix;
import app.layout.placement.SimpleNodePlacer;
import app.layout.placement.SimpleTreePlacer;
import app.layout.placement.SubgraphEdgeLayouter;
import app.layout.placement.SubtreePlacer;
import app.layout.placement.TreeLayouter;

public class TreeJobsTest {
	public LayoutGraph g;
	private final Map n = new LinkedHashMap();
	private final Map e = new HashMap();

	// builds the tree from "parent child ..." pairs
	public Connection tree(String pairs) {
		g = new LayoutGraph();
		n.clear();
		String[] s = pairs.split(" ");
		for (int i = 0; i < s.length; i += 2) {
			for (int j = i; j < i + 2; j++) if (!n.containsKey(s[j])) n.put(s[j], g.createNode());
			e.put(s[i] + s[i + 1], g.createEdge(node(s[i]), node(s[i + 1])));
		}
		return node(s[0]);
	}

	public Connection node(String name) {
		return (Connection) n.get(name);
	}

	public Connection t6(NodePlacer p) {
		Connection r = tree("r a r b r c a d a e");
		new TreeLayouter(p).doLayout(g, r);
		return r;
	}

	public void map(Object key, String spec) {
		NodeMap m = new NodeMap();
		String[] s = spec.split(" ");
		for (int i = 0; i < s.length; i += 2) m.set(node(s[i]), s[i + 1].equals("true") || s[i + 1].equals("false") ? (Object) Boolean.valueOf(s[i + 1]) : Integer.valueOf(s[i + 1]));
		g.addDataProvider(key, m);
	}

	public static String f(double d) {
		return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
	}

	// "name x y" for every node, checked against the boxes, which must not overlap
	public void assertBoxes(String spec) {
		StringBuilder b = new StringBuilder();
		String[] s = spec.split(" ");
		for (int i = 0; i < s.length; i += 3) {
			NodeBox box = g.getNodeBox(node(s[i]));
			b.append(s[i]).append(' ').append(f(box.getX())).append(' ').append(f(box.getY())).append(' ');
			for (int j = 0; j < i; j += 3) {
				NodeBox o = g.getNodeBox(node(s[j]));
				assertFalse(s[i] + " overlaps " + s[j], box.getX() < o.getX() + o.getWidth() && o.getX() < box.getX() + box.getWidth()
					&& box.getY() < o.getY() + o.getHeight() && o.getY() < box.getY() + box.getHeight());
			}
		}
		assertEquals(spec, b.toString().trim());
	}

	private static String p(Point p) {
		return "(" + f(p.getX()) + "," + f(p.getY()) + ")";
	}

	private String route(String edge) {
		NodeCursor c = (NodeCursor) e.get(edge);
		StringBuilder b = new StringBuilder(p(g.getSourcePoint(c)));
		for (Object o : g.getPath(c)) b.append(p((Point) o));
		return b.append(p(g.getTargetPoint(c))).toString();
	}

	@Test
	public void sixPlacersLayOutTheTree() {
		t6(new SimpleNodePlacer()); // a row under the parent, L-routes
		assertBoxes("r 0 0 a 0 50 b 100 50 c 150 50 d 0 100 e 50 100");
		assertEquals("(15,15)(115,15)(115,50)", route("rb"));
		Connection r = tree("r a r b r c a d a e");
		map(GridNodePlacer.GRID_DPKEY, "a 0 b 0 c 1 d 0 e 0"); // c in the second row, bus routing
		new TreeLayouter(new GridNodePlacer()).doLayout(g, r);
		assertBoxes("r 0 0 a 35 70 b 85 70 c 35 210 d 70 140 e 120 140");
		assertEquals("(15,15)(25,15)(25,190)(50,190)(50,210)", route("rc"));
		t6(new SimpleTreePlacer()); // every second child dropped a level
		assertBoxes("r 0 0 a 25 50 b 100 173.2 c 125 50 d 50 100 e 75 136.6");
		assertEquals("(40,65)(90,65)(90,136.6)", route("ae"));
		t6(new SubtreePlacer()); // all out-edges through one anchor
		assertBoxes("r 0 0 a 35 50 b 85 50 c 135 50 d 70 100 e 120 100");
		assertEquals("(15,15)(15,35)(100,35)(100,50)", route("rb"));
		t6(new LeftRightTreeLayouter()); // left, right, last child centred below
		assertBoxes("r 70 0 a 35 20 b 105 20 c 70 140 d 0 40 e 35 90");
		assertEquals("(85,15)(85,35)(65,35)", route("ra"));
		assertEquals("(85,15)(85,35)(105,35)", route("rb"));
		r = tree("r a r b a d a e");
		new TreeLayouter(new LeftRightNodePlacer(OrientationMatrix.IDENTITY, null, null)).doLayout(g, r);
		assertBoxes("b 0 0 r 30 0 e 60 0 a 90 0 d 120 0"); // flush left and right
		assertEquals("(45,15)(105,15)", route("ra"));
	}

	@Test
	public void groupedEdgesShareTheRepresentativesPoint() {
		Connection r = tree("r a r b r c a d");
		Map groups = new HashMap();
		NodeList group = new NodeList();
		group.add(node("a"));
		group.add(node("b"));
		groups.put(node("a"), group);
		new TreeLayouter(new GroupedNodePlacer(new SimpleNodePlacer(), groups).wrapper()).doLayout(g, r);
		assertBoxes("r 0 0 a 0 50 b 50 50 c 100 50 d 0 100"); // as the inner placer
		assertEquals("(15,15)(15,50)", route("ra"));
		assertEquals("(15,15)(65,15)(65,50)", route("rb")); // b's edge leaves where a's leaves
		assertEquals("(15,15)(115,15)(115,50)", route("rc"));
		assertEquals("(15,65)(15,100)", route("ad")); // the grouped parent's child keeps its end
	}

	@Test
	public void spineRoutesMovedEdgesThroughTheSpine() {
		Connection r = tree("r a r b r c");
		map(SubgraphEdgeLayouter.PROCESSED_KEY, "c true");
		TreeLayouter layouter = new TreeLayouter(new SimpleNodePlacer());
		layouter.setSpineLayouter(new SubgraphEdgeLayouter(new SubtreePlacer()));
		layouter.doLayout(g, r);
		assertEquals(4, g.nodeCount()); // the spine is gone
		ConnectionIterator it = r.outEdges(); // processed c stays, a and b come back
		for (int i = 0; i < 3; i++, it.next()) assertSame(node("cab".substring(i, i + 1)), it.edge().target());
		assertBoxes("r 0 0 a 70.5 71 b 120.5 71 c 0 50");
		// spine top as source, the root-spine bend, the spine centre, then the spine placer's route
		assertEquals("(50.5,50)(50.5,15)(50.5,50.5)(50.5,70.5)(135.5,70.5)(135.5,71)", route("rb"));
		assertEquals("(15,15)(15,50)", route("rc"));
	}

	@Test
	public void orientationMatrices() {
		assertSame(OrientationMatrix.ROTATE_180, OrientationMatrix.ROTATE_90.multiply(OrientationMatrix.ROTATE_90));
		// a rotated placer gives the plain layout turned by (x, y) -> (-y, x), here shifted by 170
		t6(new GridNodePlacer(OrientationMatrix.ROTATE_90));
		LayoutGraph turned = g;
		Object[] nodes = n.values().toArray();
		t6(new GridNodePlacer());
		for (int i = 0; i < nodes.length; i++) {
			NodeBox a = turned.getNodeBox(nodes[i]), b = g.getNodeBox(n.values().toArray()[i]);
			assertEquals(170 - b.getY() - b.getHeight(), a.getX(), 0);
			assertEquals(b.getX(), a.getY(), 0);
		}
	}
}

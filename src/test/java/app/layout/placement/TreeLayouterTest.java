/*
 * Runs TreeLayouter over small trees: each of the six placers on the tree r -> a, b, c; a -> d, e
 * (30 x 30 nodes), grouped placement, spine routing, and the orientation matrices.
 */
package app.layout.placement;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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

public class TreeLayouterTest {
	private LayoutGraph g;
	private final Map n = new LinkedHashMap();
	private final Map e = new HashMap();

	// builds the tree from "parent child ..." pairs
	private Connection tree(String pairs) {
		g = new LayoutGraph();
		String[] s = pairs.split(" ");
		for (int i = 0; i < s.length; i += 2) {
			for (int j = i; j < i + 2; j++) if (!n.containsKey(s[j])) n.put(s[j], g.createNode());
			e.put(s[i] + s[i + 1], g.createEdge(node(s[i]), node(s[i + 1])));
		}
		return node(s[0]);
	}

	private Connection node(String name) {
		return (Connection) n.get(name);
	}

	private Connection t6(NodePlacer p) {
		Connection r = tree("r a r b r c a d a e");
		new TreeLayouter(p).doLayout(g, r);
		return r;
	}

	private NodeMap map(Object key, String spec) {
		NodeMap m = new NodeMap();
		String[] s = spec.split(" ");
		for (int i = 0; i < s.length; i += 2) m.set(node(s[i]), s[i + 1].equals("true") || s[i + 1].equals("false") ? (Object) Boolean.valueOf(s[i + 1]) : Integer.valueOf(s[i + 1]));
		g.addDataProvider(key, m);
		return m;
	}

	private static String f(double d) {
		return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
	}

	// "name x y" for every node, checked against the boxes, which must not overlap
	private void assertBoxes(String spec) {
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
		n.clear();
		Connection r = tree("r a r b r c a d a e");
		map(GridNodePlacer.GRID_DPKEY, "a 0 b 0 c 1 d 0 e 0"); // c in the second row, bus routing
		new TreeLayouter(new GridNodePlacer()).doLayout(g, r);
		assertBoxes("r 0 0 a 35 70 b 85 70 c 35 210 d 70 140 e 120 140");
		assertEquals("(15,15)(25,15)(25,190)(50,190)(50,210)", route("rc"));
		n.clear();
		t6(new SimpleTreePlacer()); // every second child dropped a level
		assertBoxes("r 0 0 a 25 50 b 100 173.2 c 125 50 d 50 100 e 75 136.6");
		assertEquals("(40,65)(90,65)(90,136.6)", route("ae"));
		n.clear();
		t6(new SubtreePlacer()); // all out-edges through one anchor
		assertBoxes("r 0 0 a 35 50 b 85 50 c 135 50 d 70 100 e 120 100");
		assertEquals("(15,15)(15,35)(100,35)(100,50)", route("rb"));
		n.clear();
		t6(new LeftRightTreeLayouter()); // left, right, last child centred below
		assertBoxes("r 70 0 a 35 20 b 105 20 c 70 140 d 0 40 e 35 90");
		assertEquals("(85,15)(85,35)(65,35)", route("ra"));
		assertEquals("(85,15)(85,35)(105,35)", route("rb"));
		n.clear();
		r = tree("r a r b a d a e");
		new TreeLayouter(new LeftRightNodePlacer(OrientationMatrix.IDENTITY, null, null)).doLayout(g, r);
		assertBoxes("b 0 0 r 30 0 e 60 0 a 90 0 d 120 0"); // flush left and right
		assertEquals("(45,15)(105,15)", route("ra"));
	}

	@Test
	public void gridRowsWithoutLayerMap() {
		t6(new GridNodePlacer());
		assertBoxes("r 0 0 a 35 70 b 85 70 c 135 70 d 70 140 e 120 140");
	}

	@Test
	public void leftRightKeysPickTheSides() {
		Connection r = tree("r a r b r c");
		map(LeftRightTreeLayouter.leftRightKey, "a false b true c true"); // true means left
		new TreeLayouter(new LeftRightTreeLayouter()).doLayout(g, r);
		assertBoxes("r 35 0 a 70 20 b 0 20 c 35 70");
		n.clear();
		r = tree("r a r b"); // without the map a would be right, b left
		map(LeftRightNodePlacer.LEFT_RIGHT_KEY, "a false b true"); // true means right
		new TreeLayouter(new LeftRightNodePlacer(OrientationMatrix.IDENTITY, null, null)).doLayout(g, r);
		assertBoxes("r 30 0 a 0 0 b 60 0");
	}

	@Test
	public void aLeafKeepsItsBox() {
		NodePlacer[] placers = {new SimpleNodePlacer(), new GridNodePlacer(), new SimpleTreePlacer(), new SubtreePlacer(),
			new LeftRightTreeLayouter(), new LeftRightNodePlacer(OrientationMatrix.IDENTITY, null, null)};
		for (int i = 0; i < placers.length; i++) {
			g = new LayoutGraph();
			Connection leaf = g.createNode();
			g.getNodeBox(leaf).setSize(40, 10);
			g.getNodeBox(leaf).setLocation(99, 99);
			new TreeLayouter(placers[i]).doLayout(g, leaf);
			NodeBox b = g.getNodeBox(leaf);
			assertEquals("" + i, "0 0 40 10", f(b.getX()) + " " + f(b.getY()) + " " + f(b.getWidth()) + " " + f(b.getHeight()));
		}
	}

	@Test
	public void groupedEdgesShareTheRepresentativesPoint() {
		Connection r = tree("r a r b r c");
		Map groups = new HashMap();
		NodeList group = new NodeList();
		group.add(node("a"));
		group.add(node("b"));
		groups.put(node("a"), group);
		GroupedNodePlacer grouped = new GroupedNodePlacer(new SimpleNodePlacer(), groups);
		new TreeLayouter(grouped.wrapper()).doLayout(g, r);
		assertBoxes("r 0 0 a 0 50 b 50 50 c 100 50"); // as the inner placer
		assertEquals("(15,50)", p(g.getSourcePoint((NodeCursor) e.get("rb"))));
		assertEquals(p(g.getTargetPoint((NodeCursor) e.get("ra"))), p(g.getSourcePoint((NodeCursor) e.get("rb"))));
		assertEquals("(15,15)", p(g.getSourcePoint((NodeCursor) e.get("rc"))));
		assertTrue(GroupedNodePlacer.getMarker(grouped).isMarked(node("a")));
		assertFalse(GroupedNodePlacer.getMarker(grouped).isMarked(node("b")));
	}

	@Test
	public void spineRoutesMovedEdgesThroughTheSpine() {
		Connection r = tree("r a r b r c");
		map(SubgraphEdgeLayouter.PROCESSED_KEY, "c true");
		NodeMap placers = new NodeMap(), comparators = new NodeMap();
		final List nodes = new ArrayList(n.values());
		comparators.set(r, (Comparator) (x, y) -> nodes.indexOf(((NodeCursor) y).target()) - nodes.indexOf(((NodeCursor) x).target()));
		g.addDataProvider(TreeLayouter.PLACER_KEY, placers); // the spine's placer, set by layout()
		EdgeLayouter spine = new SubgraphEdgeLayouter(new SimpleNodePlacer()).create(g, r);
		spine.layout(placers, new NodeMap(), comparators);
		new TreeLayouter(new SimpleNodePlacer()).doLayout(g, r);
		spine.postProcess();
		assertEquals(4, g.nodeCount()); // the spine is gone
		ConnectionIterator it = r.outEdges(); // processed c stays, b and a in comparator order
		for (int i = 0; i < 3; i++, it.next()) assertSame(node("cba".substring(i, i + 1)), it.edge().target());
		assertBoxes("r 0 0 a 100 71 b 50 71 c 0 50");
		// spine top as source, then the root-spine bend, the spine centre and the own bend
		assertEquals("(50.5,50)(50.5,15)(50.5,50.5)(115,50.5)(115,71)", route("ra"));
		assertEquals("(15,15)(15,50)", route("rc"));
	}

	@Test
	public void orientationMatrices() {
		assertSame(OrientationMatrix.ROTATE_180, OrientationMatrix.ROTATE_90.multiply(OrientationMatrix.ROTATE_90));
		assertSame(OrientationMatrix.ROTATE_180, OrientationMatrix.FLIP_VERTICAL.multiply(OrientationMatrix.FLIP_HORIZONTAL));
		assertSame(OrientationMatrix.ROTATE_180, OrientationMatrix.FLIP_DIAGONAL_A.multiply(OrientationMatrix.FLIP_DIAGONAL_B));
		assertSame(OrientationMatrix.IDENTITY, OrientationMatrix.ROTATE_90.multiply(OrientationMatrix.ROTATE_270));
		assertSame(OrientationMatrix.ROTATE_270, OrientationMatrix.inverseOf(OrientationMatrix.ROTATE_90));
		assertTrue(OrientationMatrix.ROTATE_90.sameAs(new OrientationMatrix(0, -1, 1, 0)));
		assertFalse(OrientationMatrix.ROTATE_90.sameAs(OrientationMatrix.ROTATE_270));
		assertNull(OrientationMatrix.inverseOf(new OrientationMatrix(0, -1, 1, 0)));
		try {
			new OrientationMatrix(2, 0, 0, 2).multiply(OrientationMatrix.IDENTITY);
			fail();
		} catch (IllegalArgumentException x) {
			assertEquals("No matrix found for the values 2.0 0.0 0.0 2.0", x.getMessage());
		}
		// a rotated placer gives the plain layout turned by (x, y) -> (-y, x), here shifted by 170
		t6(new GridNodePlacer(OrientationMatrix.ROTATE_90));
		NodeBox[] turned = new NodeBox[n.size()];
		for (int i = 0; i < turned.length; i++) {
			NodeBox b = g.getNodeBox((Connection) n.values().toArray()[i]);
			turned[i] = new NodeBox(b.getX(), b.getY(), b.getWidth(), b.getHeight());
		}
		n.clear();
		t6(new GridNodePlacer());
		for (int i = 0; i < turned.length; i++) {
			NodeBox b = g.getNodeBox((Connection) n.values().toArray()[i]);
			assertEquals(170 - b.getY() - b.getHeight(), turned[i].getX(), 0);
			assertEquals(b.getX(), turned[i].getY(), 0);
		}
	}
}

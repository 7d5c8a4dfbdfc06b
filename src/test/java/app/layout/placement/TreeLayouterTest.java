/*
 * Rules the tree layout jobs rest on: grid rows without a layer map, the left/right key maps, a
 * lone leaf, SubtreePlacer's gap below a parent that is not square, and the orientation matrices'
 * inverses and unknown values. The trees are built with TreeJobsTest's helpers.
 */
package app.layout.placement;

import static org.junit.Assert.*;

import org.junit.Test;

import app.graph.Connection;
import app.layout.LayoutGraph;
import app.layout.NodeBox;
import jobs.TreeJobsTest;

public class TreeLayouterTest {
	private final TreeJobsTest t = new TreeJobsTest();

	@Test
	public void gridRowsWithoutLayerMap() {
		t.t6(new GridNodePlacer());
		t.assertBoxes("r 0 0 a 35 70 b 85 70 c 135 70 d 70 140 e 120 140");
	}

	@Test
	public void leftRightKeysPickTheSides() {
		Connection r = t.tree("r a r b r c");
		t.map(LeftRightTreeLayouter.leftRightKey, "a false b true c true"); // true means left
		new TreeLayouter(new LeftRightTreeLayouter()).doLayout(t.g, r);
		t.assertBoxes("r 35 0 a 70 20 b 0 20 c 35 70");
		r = t.tree("r a r b"); // without the map a would be right, b left
		t.map(LeftRightNodePlacer.LEFT_RIGHT_KEY, "a false b true"); // true means right
		new TreeLayouter(new LeftRightNodePlacer(OrientationMatrix.IDENTITY, null, null)).doLayout(t.g, r);
		t.assertBoxes("r 30 0 a 0 0 b 60 0");
	}

	@Test
	public void aLeafKeepsItsBox() {
		NodePlacer[] placers = {new SimpleNodePlacer(), new GridNodePlacer(), new SimpleTreePlacer(), new SubtreePlacer(),
			new LeftRightTreeLayouter(), new LeftRightNodePlacer(OrientationMatrix.IDENTITY, null, null)};
		for (int i = 0; i < placers.length; i++) {
			LayoutGraph g = new LayoutGraph();
			Connection leaf = g.createNode();
			g.getNodeBox(leaf).setSize(40, 10);
			g.getNodeBox(leaf).setLocation(99, 99);
			new TreeLayouter(placers[i]).doLayout(g, leaf);
			NodeBox b = g.getNodeBox(leaf);
			assertEquals("" + i, "0 0 40 10", TreeJobsTest.f(b.getX()) + " " + TreeJobsTest.f(b.getY()) + " " + TreeJobsTest.f(b.getWidth()) + " " + TreeJobsTest.f(b.getHeight()));
		}
	}

	@Test
	public void subtreeParentEndsSpacingAboveItsChildren() {
		Connection r = t.tree("r q q w");
		t.g.getNodeBox(r).setSize(60, 100); // lifted by its width, r would reach 20 into q
		t.g.getNodeBox(t.node("q")).setSize(20, 40); // and q would touch w
		new TreeLayouter(new SubtreePlacer()).doLayout(t.g, r);
		t.assertBoxes("r 0 0 q 50 120 w 80 180"); // each 20 below its parent
	}

	@Test
	public void matrixInversesAndUnknownValues() {
		assertTrue(OrientationMatrix.ROTATE_90.sameAs(new OrientationMatrix(0, -1, 1, 0)));
		assertFalse(OrientationMatrix.ROTATE_90.sameAs(OrientationMatrix.ROTATE_270));
		assertSame(OrientationMatrix.ROTATE_270, OrientationMatrix.inverseOf(OrientationMatrix.ROTATE_90));
		assertNull(OrientationMatrix.inverseOf(new OrientationMatrix(0, -1, 1, 0)));
		try {
			new OrientationMatrix(2, 0, 0, 2).multiply(OrientationMatrix.IDENTITY);
			fail();
		} catch (IllegalArgumentException x) {
			assertEquals("No matrix found for the values 2.0 0.0 0.0 2.0", x.getMessage());
		}
	}
}

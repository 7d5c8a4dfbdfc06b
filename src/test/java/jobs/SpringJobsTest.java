/*
 * The spring layout jobs, started from outside the package as a caller starts them: SpringLayouter
 * on a chain and a star (sequential and concurrent), with a caller's forces, a target box and a
 * graph listener, as the core of LabelAwareLayout and OrthogonalLayout, on a graph with a table,
 * and between runs; FallbackLookup; the curves, Point3F and MotionTracker.
 */
package jobs;

import static org.junit.Assert.*;

import app.graph.Connection;
import app.graph.NodeMap;
import app.layout.grid.CellAssignment;
import app.layout.grid.Table;
import app.layout.grouping.GroupingKeys;
import app.layout.spring.*;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import org.junit.Test;

public class SpringJobsTest {
    /**
     * Not final: tests swap in a fresh graph for their next scenario, and every helper works on
     * the current one.
     */
    private LayoutGraph g = new LayoutGraph();
    private final SpringLayouter layouter = new SpringLayouter();
    /**
     * Each edge is stored in both directions, so assertLaidOut can look up a pair in either order.
     */
    private final Set edges = new HashSet();

    private Connection node(double cx, double cy, double w, double h) {
        return node(g, cx, cy, w, h);
    }

    /** A node of size w x h centred on (cx, cy). */
    public static Connection node(LayoutGraph g, double cx, double cy, double w, double h) {
        Connection n = g.createNode();
        g.getNodeBox(n).setSize(w, h);
        // The box is placed by its corner. For example, node(20, 0, 30, 30) gets its corner at (5,
        // -15).
        g.getNodeBox(n).setLocation(cx - w / 2, cy - h / 2);
        return n;
    }

    private void edge(Connection a, Connection b) {
        g.createEdge(a, b);
        edges.add(Arrays.asList(a, b));
        edges.add(Arrays.asList(b, a));
    }

    /** k nodes on a circle of radius 200, node i at place 3 i mod k: chain neighbours start apart. */
    private Connection[] circle(int k) {
        Connection[] n = new Connection[k];
        for (int i = 0; i < k; i++) {
            // Places repeat when k is a multiple of 3. For k = 5 the places are 0, 3, 1, 4, 2. For
            // k = 6 they are only 0 and 3, so the star's nodes start in two stacks. For k = 3 all
            // nodes share place 0.
            double a = 2 * Math.PI * (3 * i % k) / k;
            n[i] = node(200 * Math.cos(a), 200 * Math.sin(a), 30, 30);
        }
        return n;
    }

    private Connection[] chain(int k) {
        Connection[] n = circle(k);
        for (int i = 1; i < k; i++) {
            edge(n[i - 1], n[i]);
        }
        return n;
    }

    private Connection[] star() {
        Connection[] n = circle(6);
        for (int i = 1; i < 6; i++) {
            edge(n[0], n[i]);
        }
        return n;
    }

    private double dist(Connection a, Connection b) {
        // Distance between box centres, not between borders.
        return Math.hypot(g.getCenterX(a) - g.getCenterX(b), g.getCenterY(a) - g.getCenterY(b));
    }

    /** Every edge is shorter than every pair without one, and no two boxes overlap. */
    private void assertLaidOut(Connection[] n) {
        // Checks the layout against the edges recorded for the current node array only; pairs from
        // earlier graphs never match these nodes.
        double longestEdge = 0, nearestOther = Double.MAX_VALUE;
        for (int i = 0; i < n.length; i++) {
            for (int j = i + 1; j < n.length; j++) {
                if (edges.contains(Arrays.asList(n[i], n[j]))) {
                    longestEdge = Math.max(longestEdge, dist(n[i], n[j]));
                } else {
                    nearestOther = Math.min(nearestOther, dist(n[i], n[j]));
                }
                double dx = Math.abs(g.getCenterX(n[i]) - g.getCenterX(n[j]));
                double dy = Math.abs(g.getCenterY(n[i]) - g.getCenterY(n[j]));
                // Strict comparisons, so boxes that just touch are not counted as overlapping.
                assertFalse(dx < (g.getWidth(n[i]) + g.getWidth(n[j])) / 2
                        && dy < (g.getHeight(n[i]) + g.getHeight(n[j])) / 2);
            }
        }
        // Every connected pair must be closer than the nearest pair with no edge between them.
        assertTrue(longestEdge + " < " + nearestOther, longestEdge < nearestOther);
    }

    @Test
    public void chainAndStar() {
        Connection[] c = chain(5);
        layouter.doLayout(g);
        assertLaidOut(c);
        g = new LayoutGraph();
        Connection[] s = star();
        layouter.doLayout(g);
        assertLaidOut(s);
        g = new LayoutGraph(); // all boxes on one spot
        // New nodes get no size or place here, so all three start from the same default box.
        Connection[] d = {g.createNode(), g.createNode(), g.createNode()};
        edge(d[0], d[1]);
        edge(d[1], d[2]);
        layouter.doLayout(g);
        assertLaidOut(d);
    }

    @Test
    public void concurrentRelaxationShutsThePoolDown() throws InterruptedException {
        layouter.getSettings().setConcurrent(true);
        final Set threads = new HashSet();
        // The force only records the thread that applies it and returns out unchanged, so it does
        // not affect the layout.
        layouter.getSettings().addForce(new Force() {
            public Vector apply(Particle p, SimulationContext ctx, MutableVector out) {
                synchronized (threads) {
                    threads.add(Thread.currentThread());
                }
                return out;
            }
        });
        Connection[] s = star();
        layouter.doLayout(g);
        assertLaidOut(s);
        g = new LayoutGraph();
        Connection[] c = chain(30); // windows of 11 nodes go to the pool
        layouter.doLayout(g);
        // For the 30-node chain, the test checks only that a neighbour ends closer than the
        // next-but-one node.
        assertTrue(dist(c[0], c[1]) < dist(c[0], c[2]));
        // Once the caller's thread is removed, any thread left must be a pool thread that ran the
        // force. Each must end within 5 s of the join, which shows the pool was shut down.
        threads.remove(Thread.currentThread());
        assertFalse(threads.isEmpty());
        for (Object t : threads) {
            ((Thread) t).join(5000);
            assertFalse(((Thread) t).isAlive());
        }
    }

    @Test
    public void callerForcesAndTargetBox() {
        Connection n = node(20, 0, 30, 30);
        layouter.getSettings().addForce(new ContactForce(new Point3F(), 100, false));
        layouter.doLayout(g); // pushed out until its border is 100 from the origin
        // 115 is the radius of 100 plus half the 30-wide box, the border-to-origin distance stated
        // above.
        assertEquals(115, g.getCenterX(n), 1);
        layouter.getSettings().addForce(new SpringForce(new Point3F(300, 0, 0), 2, 10, 10));
        layouter.doLayout(g); // pulled until within 10 - 2 of the anchor
        // The anchor at x 300, less the 10 - 2 = 8 gap, gives 292.
        assertEquals(292, g.getCenterX(n), 1);

        // a node as wide as the box on its centre line; both end inside the box
        g = new LayoutGraph();
        // The first node is exactly as wide as the 100-wide box; the second starts at y 300, far
        // below it.
        Connection[] n2 = {node(50, 0, 100, 20), node(50, 300, 20, 20)};
        SpringLayouter fitting = new SpringLayouter();
        fitting.getSettings().setBounds(new Rectangle2D.Double(0, 0, 100, 100));
        fitting.doLayout(g);
        for (Connection m : n2) {
            assertEquals(50, g.getCenterX(m), 1e-9);
            assertTrue(g.getY(m) >= -1e-9 && g.getY(m) + 20 <= 100 + 1e-9);
        }
    }

    @Test
    public void nodeMovedBetweenRunsStaysWhereTheCallerPutIt() {
        Connection n = node(25, 25, 30, 30);
        layouter.doLayout(g);
        g.getNodeBox(n).setLocation(300, 300);
        layouter.doLayout(g);
        // The second run keeps the caller's new corner exactly, with zero tolerance.
        assertEquals(300, g.getX(n), 0);
        assertEquals(300, g.getY(n), 0);
    }

    @Test
    public void listenerTasksRunInTheNextLayout() {
        Connection[] c = chain(2);
        // The listener is registered before the graph changes, so the later node and edge reach
        // the layouter and affect its second run.
        g.addGraphListener(new LayoutGraphListener(layouter, g));
        layouter.doLayout(g);
        Connection m = g.createNode();
        edge(c[1], m);
        layouter.doLayout(g);
        assertLaidOut(new Connection[] {c[0], c[1], m});
        // the added node and edge raised the weights around them
        assertEquals(1, layouter.getLayout(c[1]).getWeight(), 0);
        assertEquals(0.5, layouter.getLayout(c[0]).getWeight(), 0);
    }

    @Test
    public void groupContentFittedAfterTheSpringCore() {
        Connection group = node(0, 0, 300, 250);
        Connection[] c = chain(3);
        NodeMap parents = g.createNodeMap(), groups = g.createNodeMap();
        for (Connection n : c) {
            parents.set(n, group);
        }
        groups.setBool(group, true);
        g.addDataProvider(GroupingKeys.PARENT_KEY, parents);
        g.addDataProvider(GroupingKeys.GROUP_KEY, groups);
        // The same map marks groups and fixed groups, so the group box itself stays in place.
        g.addDataProvider(SpringKeys.FIXED_GROUP_KEY, groups);
        new LabelAwareLayout(layouter).doLayout(g);
        for (Connection n : c) { // inside the group's box less 5 on each side
            assertTrue(g.getX(n) >= g.getX(group) + 5 - 1e-9 && g.getY(n) >= g.getY(group) + 5 - 1e-9);
            // 295 and 245 are the group's width 300 and height 250, less the margin of 5.
            assertTrue(g.getX(n) + 30 <= g.getX(group) + 295 + 1e-9);
            assertTrue(g.getY(n) + 30 <= g.getY(group) + 245 + 1e-9);
        }
        assertLaidOut(c);
    }

    @Test
    public void tableCellsLaidOutBySpringCore() {
        Table t = new Table();
        // Two 50-wide columns and one row of 40. c[0] and c[1] share column 0, and c[2] sits alone
        // in column 1.
        t.addColumn(50);
        t.addColumn(50);
        t.addRow(40);
        Connection[] c = chain(3);
        NodeMap cells = g.createNodeMap();
        cells.set(c[0], new CellAssignment(t, t.getColumn(0), t.getRow(0), false));
        cells.set(c[1], new CellAssignment(t, t.getColumn(0), t.getRow(0), false));
        cells.set(c[2], new CellAssignment(t, t.getColumn(1), t.getRow(0), false));
        g.addDataProvider(Table.CELL_KEY, cells);
        new OrthogonalLayout(layouter).doLayout(g);
        assertEquals(2, g.edgeCount()); // the edge between the cells is back
        assertLaidOut(new Connection[] {c[0], c[1]});
        // Column 1 starts where column 0 ends, at its width.
        assertEquals(t.getColumn(0).getWidth(), t.getColumn(1).getPosition(), 0);
        for (Connection n : c) { // inside its cell
            CellAssignment a = (CellAssignment) cells.get(n);
            assertTrue(g.getX(n) >= a.getColumn().getPosition() && g.getY(n) >= 0);
            assertTrue(g.getX(n) + 30 <= a.getColumn().getPosition() + a.getColumn().getWidth());
            // Each 30 x 30 node must lie inside its own column and inside the row's height as it
            // stands after layout.
            assertTrue(g.getY(n) + 30 <= t.getRow(0).getHeight());
        }
    }

    @Test
    public void nodeInATablePulledToTheMiddleOfItsColumn() {
        Table t = new Table();
        for (int i = 0; i < 3; i++) {
            t.addColumn(600); // at 0, 600, 1200
        }
        t.addRow(100);
        Connection n = node(100, 50, 30, 30);
        NodeMap cells = g.createNodeMap();
        cells.set(n, new CellAssignment(t, t.getColumn(1), t.getRow(0), false));
        g.addDataProvider(Table.CELL_KEY, cells);
        layouter.doLayout(g);
        // The node starts with its centre at x 100 and must end within 50 of x 600, with its
        // centre y unchanged at 50.
        assertEquals(600, g.getCenterX(n), 50);
        assertEquals(50, g.getCenterY(n), 0);
    }

    @Test
    public void fallbackLookupAnswersMappedValueOrKey() {
        SpringLayouter.nodeMapping(layouter).put("x", "y");
        NodeMap lookup = new FallbackLookup(layouter);
        // A mapped key gives its value; an unmapped key comes back as itself.
        assertEquals("y", lookup.get("x"));
        assertEquals("z", lookup.get("z"));
    }

    @Test
    public void curvesVectorsAndMotion() {
        // 0.5 gives 0.125 (that is 0.5^3), and 1.2 gives 0.
        assertEquals(0.125, new CubicNegative().apply(0.5), 0);
        assertEquals(0, new CubicNegative().apply(1.2), 0);
        Curve[] curves = {new LinearCurve(), new SqrtCurve()};
        assertEquals(2.5, curves[0].apply(2.5), 0);
        assertEquals(3, curves[1].apply(9), 0);
        // Both curves give 0 for negative input.
        assertEquals(0, curves[0].apply(-3) + curves[1].apply(-4), 0);

        Point3F p = new Point3F(3, 4, 0);
        assertEquals(5, p.length(), 0);
        // Length 5 scaled to 10 turns (3, 4, 0) into (6, 8, 0).
        p.setLength(10);
        Locale old = Locale.getDefault();
        // An English default locale makes format use '.' as the decimal sign; the old default is
        // restored afterwards.
        Locale.setDefault(Locale.ENGLISH);
        try {
            assertEquals("6.00 : 8.00 : 0.00", Point3F.format(p));
        } finally {
            Locale.setDefault(old);
        }
        assertEquals(3, new Point3F(1, 2, 2).distanceTo(new Point3F()), 0);
        // (6, 8, 0) . (1, 2, 2) = 6 + 16 + 0 = 22.
        assertEquals(22, p.dot(new Point3F(1, 2, 2)), 0);

        MotionTracker m = new MotionTracker();
        m.update(new Point3F(1, 0, 0));
        m.update(new Point3F(2, 0, 0));
        // Two steps in the same direction give cosine 1.
        assertEquals(1, m.getCosine(), 1e-12);
        m.update(new Point3F(-3, 0, 0));
        // A step back past the start reverses direction, giving cosine -1; getAngle gives 1 for
        // it.
        assertEquals(-1, m.getCosine(), 1e-12);
        assertEquals(1, m.getAngle(), 1e-12);
        // Previous is (2, 0, 0), the point before the last update.
        assertEquals(2, m.getPrevious().getX(), 0);
    }
}

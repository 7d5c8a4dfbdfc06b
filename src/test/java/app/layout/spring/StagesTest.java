/*
 * The rules of the layout stages as a run calls them, on a grouped graph: group marks (Labeler)
 * and the edge spring's group rules, routing areas and edge lengths (EdgeRouter) and their release
 * by cleanup, the LayoutFactory's grouping and force, the release of the node map under MAP_KEY by
 * a layout, and BoundsFitter's scaling and shift with a fixed node left out.
 */
package app.layout.spring;

import static app.layout.spring.ForcesTest.assertAt;
import static org.junit.Assert.*;

import app.graph.Connection;
import app.graph.DoubleMap;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.layout.grouping.GroupingKeys;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class StagesTest {
    private final LayoutGraph g = new LayoutGraph();
    private LayoutContext ctx;

    private Connection node(double cx, double cy, double w, double h) {
        return jobs.SpringJobsTest.node(g, cx, cy, w, h);
    }

    /** Runs the stages and no rounds, keeping the run's context. */
    private void run(List setup, List finish) {
        List stages = new ArrayList(setup);
        stages.add(new LayoutStage() {
            public void layout(SpringContext c, GraphState state) {
                ctx = (LayoutContext) c;
            }
        });
        new SpringLayouter().run(g, stages, new RelaxationLayouter(), 0, finish);
    }

    @Test
    public void groupStages() {
        Connection grp = node(50, 30, 100, 60);
        Connection a = node(20, 20, 10, 10);
        Connection b = node(70, 40, 10, 10);
        Connection c = node(200, 30, 10, 10);
        NodeCursor ca = g.createEdge(c, a);
        g.createEdge(grp, a);
        NodeMap parents = g.createNodeMap(), groups = g.createNodeMap();
        parents.set(a, grp);
        parents.set(b, grp);
        groups.setBool(grp, true);
        g.addDataProvider(GroupingKeys.PARENT_KEY, parents);
        g.addDataProvider(GroupingKeys.GROUP_KEY, groups);
        ObstacleManager owner = new ObstacleManager();
        EdgeRouter router = new EdgeRouter(owner);
        LayoutFactory f = new LayoutFactory();
        NodeLayout lg = g.getNode(grp);
        assertAt(1, 1, f.getForce().apply(lg, null, new Point3F(1, 1, 0)));
        run(Arrays.asList(new Labeler(), router, f.getSetup()), Collections.emptyList());

        assertTrue(lg.isGroup());
        assertSame(lg, g.getNode(a).getParent());
        assertNull(lg.getParent());
        double len = 0.3 * Math.sqrt(50 * 50 + 30 * 30);
        assertEquals(len, g.getEdge(ca).getLength(), 1e-9);
        assertTrue(lg.isBounded());
        DoubleMap areas = owner.getFields().get(0).getAreas();
        RoutingArea inner = (RoutingArea) ((List) areas.get(a)).get(0);
        assertEquals(new Rectangle2D.Double(5, 5, 90, 50), inner.getShape().getBounds2D());
        assertEquals(RoutingArea.INSIDE, inner.getKind());
        assertSame(areas.get(a), areas.get(b));
        RoutingArea outer = (RoutingArea) ((List) areas.get(c)).get(0);
        assertEquals(new Rectangle2D.Double(-5, -5, 110, 70), outer.getShape().getBounds2D());
        assertEquals(RoutingArea.OBSTACLE, outer.getMode());

        // ForceStep: no pull between the group and its own child; c and a have different
        // parents, so the routed length is halved by the scale.
        ForceStep fs = new ForceStep();
        fs.setScale(0.5);
        assertAt(0, 0, fs.apply(lg, ctx, new Point3F()));
        assertAt(-180 / (len / 2), -10 / (len / 2), fs.apply(g.getNode(c), ctx, new Point3F()));
        // Radius 50 towards a (-30, -10) and b (20, 10), added to the caller's vector.
        assertEquals(Collections.singletonList(grp), LayoutFactory.getTree(f));
        assertAt(0.8, 1, f.getForce().apply(lg, ctx, new Point3F(1, 1, 0)));
        f.getUpdate().layout(ctx, ctx.getState());
        assertNull(LayoutFactory.getGraph(f));

        router.cleanup(ctx);
        assertTrue(owner.getFields().isEmpty());
        assertNull(areas.get(a));
    }

    @Test
    public void layoutReleasesTheMapUnderMapKey() {
        Connection a = node(0, 0, 10, 10);
        DoubleMap m = g.createNodeMap();
        m.set(a, "x");
        g.addDataProvider(MapStages.MAP_KEY, m);
        new SpringLayouter().doLayout(g);
        assertNull(m.get(a));
    }

    @Test
    public void boundsFitting() {
        Connection[] n = {node(0, 0, 20, 20), node(300, 0, 20, 20), node(150, 100, 20, 20),
                node(1000, 1000, 20, 20)};
        g.getNode(n[3]).setInertia(1);
        BoundsFitter fitter = new BoundsFitter(new Rectangle2D.Double(0, 0, 200, 200));
        // Scale 0.6 in x about the centre (150, 50), then a shift by (-50, 50); the node of
        // inertia 1 is left out. A second pass finds a layout that already fits.
        for (int pass = 0; pass < 2; pass++) {
            run(Collections.emptyList(), Collections.singletonList(fitter));
            assertEquals(0, g.getX(n[0]), 1e-9);
            assertEquals(40, g.getY(n[0]), 1e-9);
            assertEquals(180, g.getX(n[1]), 1e-9);
            assertEquals(90, g.getX(n[2]), 1e-9);
            assertEquals(140, g.getY(n[2]), 1e-9);
            assertEquals(990, g.getX(n[3]), 1e-9);
        }
        assertEquals(4, g.nodeCount());
    }
}

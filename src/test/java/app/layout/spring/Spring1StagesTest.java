/*
 * Job 3: the layout stages on a grouped graph (Labeler with ForceStep, EdgeRouter and its cleanup,
 * LabelInitializer, the LayoutFactory stages and force), BoundsFitter, and the flat-graph branch.
 */
package app.layout.spring;

import static app.layout.spring.Spring1Fixture.*;
import static org.junit.Assert.*;

import app.graph.Connection;
import app.graph.DoubleMap;
import app.graph.NodeCursor;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class Spring1StagesTest {
    private final List disposed = new ArrayList();
    private final LayoutGraph g = new LayoutGraph() {
        public void disposeNodeMap(app.base.DoubleMap m) {
            disposed.add(m);
        }
    };

    @Test
    public void groupStages() {
        Connection grp = node(g, 50, 30, 100, 60);
        Connection a = node(g, 20, 20, 10, 10);
        Connection b = node(g, 70, 40, 10, 10);
        Connection c = node(g, 200, 30, 10, 10);
        NodeCursor ca = g.createEdge(c, a);
        g.createEdge(grp, a);
        group(g, grp, a, b);
        LayoutContext ctx = context(g);
        GraphState st = ctx.getState();
        NodeLayout lg = st.getNodeLayout(grp);

        new Labeler().layout(ctx, st);
        assertTrue(lg.isGroup());
        assertSame(lg, st.getNodeLayout(a).getParent());
        assertNull(lg.getParent());

        ObstacleManager owner = new ObstacleManager();
        EdgeRouter router = new EdgeRouter(owner);
        router.layout(ctx, st);
        double len = 0.3 * Math.sqrt(50 * 50 + 30 * 30);
        assertEquals(len, st.getEdgeLayout(ca).getLength(), 1e-9);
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
        assertAt(-180 / (len / 2), -10 / (len / 2), fs.apply(st.getNodeLayout(c), ctx, new Point3F()));

        router.cleanup(ctx);
        assertTrue(owner.getFields().isEmpty());
        assertTrue(disposed.contains(areas));

        DoubleMap m = g.createNodeMap();
        m.set(a, "x");
        g.addDataProvider(MapStages.MAP_KEY, m);
        new LabelInitializer(new MapStages()).layout(ctx, st);
        assertTrue(disposed.contains(m));

        LayoutFactory f = new LayoutFactory();
        assertSame(f.getSetup(), f.getSetup());
        assertNotSame(f.createStage(), f.createStage());
        assertAt(1, 1, f.getForce().apply(lg, ctx, new Point3F(1, 1, 0)));
        f.getSetup().layout(ctx, st);
        assertEquals(Collections.singletonList(grp), LayoutFactory.getTree(f));
        // Radius 50 towards a (-30, -10) and b (20, 10), added to the caller's vector.
        assertAt(0.8, 1, f.getForce().apply(lg, ctx, new Point3F(1, 1, 0)));
        f.getUpdate().layout(ctx, st);
        assertNull(LayoutFactory.getGraph(f));
        f.createStage().layout(ctx, st);
        assertNotNull(LayoutFactory.getGraph(f));
    }

    @Test
    public void flatGraph() {
        Connection a = node(g, 0, 0, 10, 10);
        NodeCursor e = g.createEdge(a, node(g, 90, 0, 10, 10));
        LayoutContext ctx = context(g);
        GraphState st = ctx.getState();
        ObstacleManager owner = new ObstacleManager();
        LayoutFactory f = new LayoutFactory();
        for (LayoutStage s : new LayoutStage[] {new Labeler(), new EdgeRouter(owner), f.getSetup(),
                new LabelInitializer(new MapStages())}) {
            s.layout(ctx, st);
        }
        assertFalse(st.getNodeLayout(a).isGroup());
        assertFalse(st.getNodeLayout(a).isBounded());
        assertEquals(EdgeLayout.DEFAULT_LENGTH, st.getEdgeLayout(e).getLength(), 0);
        assertTrue(owner.getFields().isEmpty() && disposed.isEmpty());
        assertNull(LayoutFactory.getGraph(f));
    }

    @Test
    public void boundsFitting() {
        Connection[] n = {node(g, 0, 0, 20, 20), node(g, 300, 0, 20, 20), node(g, 150, 100, 20, 20),
                node(g, 1000, 1000, 20, 20)};
        LayoutContext ctx = context(g);
        GraphState st = ctx.getState();
        st.getNodeLayout(n[3]).setInertia(1);
        BoundsFitter fitter = new BoundsFitter(new Rectangle2D.Double(0, 0, 200, 200));
        // Scale 0.6 in x about the centre (150, 50), then a shift by (-50, 50); the node of
        // inertia 1 is left out. A second pass finds a layout that already fits.
        for (int pass = 0; pass < 2; pass++) {
            fitter.layout(ctx, st);
            assertAt(10, 50, st.getNodeLayout(n[0]).getPosition());
            assertAt(190, 50, st.getNodeLayout(n[1]).getPosition());
            assertAt(100, 150, st.getNodeLayout(n[2]).getPosition());
            assertAt(1000, 1000, st.getNodeLayout(n[3]).getPosition());
        }
        assertEquals(4, g.nodeCount());
    }
}

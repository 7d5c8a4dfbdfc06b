/*
 * Job 1: the particle forces on a LayoutMap over a real graph, with the inactive and coincident
 * particle branches.
 */
package app.layout.spring;

import static app.layout.spring.Spring1Fixture.*;
import static org.junit.Assert.*;

import app.graph.Connection;
import org.junit.Test;

public class Spring1ForcesTest {
    private final LayoutGraph g = new LayoutGraph();
    private final Connection a = node(g, 0, 0, 4, 4);
    private final Connection b = node(g, 10, 0, 6, 6);
    private final LayoutContext ctx;
    private final NodeLayout pa;

    public Spring1ForcesTest() {
        g.createEdge(a, b);
        ctx = context(g);
        pa = ctx.getLayoutMap().getNodeLayout(a);
        ctx.getLayoutMap().getSpring(a.firstOutEdge()).setPreferredLength(5);
    }

    @Test
    public void forcesOnParticle() {
        assertAt(2, 0, new SpringForce(new Point3F(12, 0, 0), 2, 10, 10).apply(pa, ctx, new Point3F()));
        assertAt(0.6, 0, new ContactForce(new Point3F(4, 0, 0), 10, true).apply(pa, ctx, new Point3F()));
        assertAt(-1.6, 0, new ContactForce(new Point3F(4, 0, 0), 10, false).apply(pa, ctx, new Point3F()));
        // ForceStep mode 1: length distance / natural = 10 / 5; RepulsionForce: gap 5, with the
        // default preferred distance 50: (50 / 5)^2.
        assertAt(2, 0, new ForceStep().apply(pa, ctx, new Point3F(7, 7, 7)));
        assertAt(-100, 0, new RepulsionForce().apply(pa, ctx, new Point3F()));
        Point3F j1 = (Point3F) new JitterForce().apply(pa, ctx, new Point3F());
        Point3F j2 = (Point3F) new JitterForce().apply(pa, ctx, new Point3F());
        for (double v : new double[] {j1.getX(), j1.getY(), j1.getZ()}) {
            assertTrue(v >= -1 && v < 1);
        }
        assertFalse(j1.equalsWithinTolerance(j2));
    }

    @Test
    public void inactiveAndCoincidentParticles() {
        ctx.getLayoutMap().getNodeLayout(b).setInactive(true);
        assertAt(0, 0, new RepulsionForce().apply(pa, ctx, new Point3F()));
        ctx.getLayoutMap().getNodeLayout(b).setInactive(false);
        ctx.getLayoutMap().getNodeLayout(b).getPosition().set(0, 0, 0);
        assertAt(0, 0, new RepulsionForce().apply(pa, ctx, new Point3F()));
        assertAt(0, 0, new ForceStep().apply(pa, ctx, new Point3F(3, 3, 0)));
        Vector3 out = new Point3F();
        new GridForces().springForce(pa, ctx, out);
        assertAt(0, 0, out);
    }
}

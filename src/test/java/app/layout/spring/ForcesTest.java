/*
 * The rules of the particle forces, on the records of a real graph in the context of a run: the
 * anchor spring, the contact force both ways, the edge spring, the repulsion, the jitter's range,
 * and the branches for an inactive particle and for coincident particles.
 */
package app.layout.spring;

import static org.junit.Assert.*;

import app.graph.Connection;
import java.util.Collections;
import org.junit.Test;

public class ForcesTest {
    private final LayoutGraph g = new LayoutGraph();
    private final Connection a = node(0, 0, 4), b = node(10, 0, 6);
    private LayoutContext ctx;
    private final NodeLayout pa;

    private Connection node(double cx, double cy, double size) {
        Connection n = g.createNode();
        g.getNodeBox(n).setSize(size, size);
        g.getNodeBox(n).setLocation(cx - size / 2, cy - size / 2);
        return n;
    }

    /** The context of a run of no rounds on the graph. */
    public ForcesTest() {
        g.createEdge(a, b);
        new SpringLayouter().run(g, Collections.singletonList(new LayoutStage() {
            public void layout(SpringContext c, GraphState state) {
                ctx = (LayoutContext) c;
            }
        }), new RelaxationLayouter(), 0, Collections.emptyList());
        pa = g.getNode(a);
        g.getEdge(a.firstOutEdge()).setPreferredLength(5);
    }

    static void assertAt(double x, double y, Point3 p) {
        assertEquals(x, p.getX(), 1e-6);
        assertEquals(y, p.getY(), 1e-6);
    }

    @Test
    public void forcesOnParticle() {
        Force spring = new SpringForce(new Point3F(12, 0, 0), 2, 10, 10);
        assertAt(2, 0, spring.apply(pa, ctx, new Point3F()));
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
        g.getNode(b).setInactive(true);
        assertAt(0, 0, new RepulsionForce().apply(pa, ctx, new Point3F()));
        g.getNode(b).setInactive(false);
        g.getNode(b).getPosition().set(0, 0, 0);
        assertAt(0, 0, new RepulsionForce().apply(pa, ctx, new Point3F()));
        assertAt(0, 0, new ForceStep().apply(pa, ctx, new Point3F(3, 3, 0)));
        Vector3 out = new Point3F();
        new GridForces().springForce(pa, ctx, out);
        assertAt(0, 0, out);
        // the run's forces jitter a particle that sits on another one
        Vector3 sum = new Point3F();
        Force none = new LayoutFactory().getForce();
        new ParticleForces(g, none, Collections.emptyList()).springForce(pa, ctx, sum);
        assertTrue(sum.length() > 0 && sum.getZ() == 0);
    }
}

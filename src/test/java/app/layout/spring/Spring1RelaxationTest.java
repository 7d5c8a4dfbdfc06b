/*
 * Job 2: relaxation rounds started by SpringLayouter, sequential and concurrent (with the pool
 * executor), the anchor spring and the grid repulsion, a fixed node, and LayoutFinisher.
 */
package app.layout.spring;

import static app.layout.spring.Spring1Fixture.*;
import static org.junit.Assert.*;

import app.graph.Connection;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import org.junit.Test;

public class Spring1RelaxationTest {
    private ExecutorService pool;

    /** A hub of inertia 1 at the origin and spokes at (100, 10 i) anchored to it. */
    private LayoutGraph run(boolean concurrent, int spokes, SpringLayouter sl) {
        LayoutGraph g = new LayoutGraph();
        Connection hub = node(g, 0, 0, 10, 10);
        g.getNode(hub).setInertia(1);
        g.getNode(hub).setSpringLength(20);
        for (int i = 0; i < spokes; i++) {
            g.getNode(node(g, 100, 10 * i, 10, 10)).setAnchor(g.getNode(hub));
        }
        RelaxationLayouter target = new RelaxationLayouter();
        ForceModifier poolProbe = (n, c, out) -> {
            if (c.getLayouter().executor != null) {
                pool = c.getLayouter().executor;
            }
            return out;
        };
        target.setNodes(Arrays.asList(new SpringForce2(), poolProbe));
        sl.getSettings().setConcurrent(concurrent);
        sl.run(g, Collections.emptyList(), target, 2, Collections.emptyList());
        return g;
    }

    @Test
    public void sequentialSteps() {
        SpringLayouter sl = new SpringLayouter();
        LayoutGraph g = run(false, 1, sl);
        Connection[] n = g.getNodeArray();
        // 100 away, half length 10: moves 9, then (91 - 10) / 10 = 8.1 towards the hub; the box
        // follows the centre.
        assertAt(82.9, 0, g.getNode(n[1]).getPosition());
        assertEquals(77.9, g.getX(n[1]), 1e-9);
        assertAt(0, 0, g.getNode(n[0]).getPosition());
        assertEquals(1, g.getNode(n[0]).getStability(), 0);
        assertSame(g.getNode(n[1]), sl.getLayout(n[1]));
    }

    @Test
    public void concurrentStepsOnPool() {
        SpringLayouter sl = new SpringLayouter();
        LayoutGraph c = run(true, 30, sl);
        LayoutGraph s = run(false, 30, new SpringLayouter());
        Connection[] cn = c.getNodeArray();
        Connection[] sn = s.getNodeArray();
        for (int i = 0; i < cn.length; i++) {
            assertTrue(c.getNode(cn[i]).getPosition().equalsWithinTolerance(s.getNode(sn[i]).getPosition()));
        }
        assertAt(82.9, 0, c.getNode(cn[1]).getPosition());
        assertTrue(pool.isShutdown());
        assertNull(sl.executor);
    }

    @Test
    public void gridRepulsion() {
        LayoutGraph g = new LayoutGraph();
        Connection a = node(g, 0, 0, 2, 2);
        Connection b = node(g, 3, 4, 2, 2);
        Connection far = node(g, 250, 0, 2, 2);
        g.getNode(far).setInertia(1);
        GridForces grid = new GridForces();
        grid.setRepulsion(6);
        grid.setRepulsionExponent(2);
        RelaxationLayouter target = new RelaxationLayouter();
        target.setNodes(Collections.singletonList(grid));
        new SpringLayouter().run(g, Collections.emptyList(), target, 1, Collections.emptyList());
        // a and b push each other by (6 / 3)^2 = 4 along (3, 4) / 5 (gap 3); the far cell pushes
        // both as one mass, with the extra length 15.
        double d = Math.sqrt(247 * 247 + 16);
        double m = Math.pow(6 / (d - 16), 2) / d;
        assertAt(5.4 - 247 * m, 7.2 + 4 * m, g.getNode(b).getPosition());
        assertAt(-2.4 - Math.pow(6 / 234.0, 2), -3.2, g.getNode(a).getPosition());
        assertAt(250, 0, g.getNode(far).getPosition());
    }
}

/*
 * The rules of the relaxation rounds that SpringLayouter.run drives: the anchor spring's steps
 * with a fixed node, the same steps in concurrent batches, one move per node and step with the
 * fixed-step reordering, and the grid repulsion with its pull of a far cell as one mass.
 */
package app.layout.spring;

import static app.layout.spring.ForcesTest.assertAt;
import static org.junit.Assert.*;

import app.graph.Connection;
import java.util.Collections;
import org.junit.Test;

public class RelaxationTest {
    private final LayoutGraph g = new LayoutGraph();

    private Connection node(double cx, double cy, double size) {
        Connection n = g.createNode();
        g.getNodeBox(n).setSize(size, size);
        g.getNodeBox(n).setLocation(cx - size / 2, cy - size / 2);
        return n;
    }

    private void run(ForceModifier modifier, int rounds, boolean concurrent) {
        RelaxationLayouter target = new RelaxationLayouter();
        target.setNodes(Collections.singletonList(modifier));
        SpringLayouter sl = new SpringLayouter();
        sl.getSettings().setConcurrent(concurrent);
        sl.run(g, Collections.emptyList(), target, rounds, Collections.emptyList());
    }

    /** A hub of inertia 1 at the origin and a spoke at (100, 0) anchored to it. */
    private void anchorSteps(boolean concurrent) {
        Connection hub = node(0, 0, 10);
        Connection spoke = node(100, 0, 10);
        g.getNode(hub).setInertia(1);
        g.getNode(hub).setSpringLength(20);
        g.getNode(spoke).setAnchor(g.getNode(hub));
        run(new SpringForce2(), 2, concurrent);
        // 100 away, half length 10: moves 9, then (91 - 10) / 10 = 8.1 towards the hub; the box
        // follows the centre.
        assertAt(82.9, 0, g.getNode(spoke).getPosition());
        assertEquals(77.9, g.getX(spoke), 1e-9);
        assertAt(0, 0, g.getNode(hub).getPosition());
        assertEquals(1, g.getNode(hub).getStability(), 0);
    }

    @Test
    public void sequentialSteps() {
        anchorSteps(false);
    }

    @Test
    public void concurrentSteps() {
        anchorSteps(true);
    }

    @Test
    public void fixedStepMovesEachNodeOncePerStep() {
        Connection heavy = node(0, 0, 2), light = node(10, 0, 2);
        g.getNode(heavy).setWeight(1); // above 1.75 times the average 0.5
        RelaxationLayouter target = new RelaxationLayouter(true);
        target.setNodes(Collections.singletonList(new ForceModifier() {
            public Position3 springForce(NodeLayout n, LayoutContext ctx, Vector3 out) {
                return new Point3F(1, 0, 0);
            }
        }));
        for (int i = 1; i <= 2; i++) { // a sequential step, then a concurrent one
            SpringLayouter sl = new SpringLayouter();
            sl.getSettings().setConcurrent(i == 2);
            sl.run(g, Collections.emptyList(), target, 1, Collections.emptyList());
            assertAt(i, 0, g.getNode(heavy).getPosition());
            assertAt(10 + i, 0, g.getNode(light).getPosition());
        }
    }

    @Test
    public void gridRepulsion() {
        Connection a = node(0, 0, 2);
        Connection b = node(3, 4, 2);
        Connection far = node(250, 0, 2);
        g.getNode(far).setInertia(1);
        GridForces grid = new GridForces();
        grid.setRepulsion(6);
        grid.setRepulsionExponent(2);
        run(grid, 1, false);
        // a and b push each other by (6 / 3)^2 = 4 along (3, 4) / 5 (gap 3); the far cell pushes
        // both as one mass, with the extra length 15.
        double d = Math.sqrt(247 * 247 + 16);
        double m = Math.pow(6 / (d - 16), 2) / d;
        assertAt(5.4 - 247 * m, 7.2 + 4 * m, g.getNode(b).getPosition());
        assertAt(-2.4 - Math.pow(6 / 234.0, 2), -3.2, g.getNode(a).getPosition());
        assertAt(250, 0, g.getNode(far).getPosition());
    }
}

/*
 * Small graph builders shared by the Spring1 tests: nodes placed by centre and size, a context over
 * a graph, and group registration through the grouping keys.
 */
package app.layout.spring;

import static org.junit.Assert.assertEquals;

import app.graph.Connection;
import app.graph.NodeMap;
import app.layout.grouping.GroupingKeys;

final class Spring1Fixture {
    static Connection node(LayoutGraph g, double cx, double cy, double w, double h) {
        Connection n = g.createNode();
        g.getNodeBox(n).setSize(w, h);
        g.getNodeBox(n).setLocation(cx - w / 2, cy - h / 2);
        return n;
    }

    static LayoutContext context(LayoutGraph g) {
        LayoutContext ctx = new LayoutContext();
        ctx.setState(new GraphState(g, new LayoutMap(g)));
        return ctx;
    }

    static void group(LayoutGraph g, Connection group, Connection... children) {
        map(g, GroupingKeys.GROUP_KEY).set(group, Boolean.TRUE);
        for (Connection c : children) {
            map(g, GroupingKeys.PARENT_KEY).set(c, group);
        }
    }

    private static NodeMap map(LayoutGraph g, Object key) {
        if (g.getDataProvider(key) == null) {
            g.addDataProvider(key, g.createNodeMap());
        }
        return g.getDataProvider(key);
    }

    static void assertAt(double x, double y, Point3 p) {
        assertEquals(x, p.getX(), 1e-6);
        assertEquals(y, p.getY(), 1e-6);
    }
}

package app.graph;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class GraphTest {
    @Test
    public void removingANodeTakesItsEdgesAndLeavesRunningCursorsValid() {
        Graph g = new Graph();
        List events = new ArrayList();
        g.addGraphListener(evt -> events.add(evt.getType()));
        Connection a = g.createNode(), b = g.createNode(), c = g.createNode();
        NodeCursor ab = g.createEdge(a, b), ac = g.createEdge(a, c), cb = g.createEdge(c, b);

        NodeIterator nodes = g.nodes();
        ConnectionIterator out = a.outEdges();
        g.removeNode(c);
        int seen = 0;
        for (; nodes.ok(); nodes.next()) {
            seen++;
        }
        assertEquals(3, seen);
        assertSame(ab, out.edge());
        out.next();
        assertSame(ac, out.edge());

        assertEquals(2, g.nodeCount());
        assertEquals(1, g.edgeCount());
        assertNull(c.getGraph());
        assertNull(ac.getGraph());
        assertNull(ab.nextOutEdge());
        assertEquals(0, b.inDegree() - 1);
        assertEquals(List.of(3, 3, 3, 5, 5, 5, 1, 1, 0), events);

        g.removeEdge(ab);
        assertEquals(0, a.outDegree());
        assertNull(a.firstOutEdge());
        g.reinsertNode(c);
        g.reinsertEdge(cb);
        assertSame(cb, b.firstInEdge());
        assertSame(c, g.getNodeArray()[2]);
    }

    @Test
    public void edgeOrderAndNeighbours() {
        Graph g = new Graph();
        Connection a = g.createNode(), b = g.createNode(), c = g.createNode();
        NodeCursor ab = g.createEdge(a, b), ac = g.createEdge(a, c);
        g.createEdge(c, a);
        assertSame(ac, ab.nextOutEdge());
        assertSame(ab, ac.prevOutEdge());
        assertSame(ac, a.lastOutEdge());
        a.sortOutEdges((x, y) -> ((NodeCursor) x).target() == c ? -1 : 1);
        assertSame(ac, a.firstOutEdge());
        NodeIterator n = a.neighbors();
        assertSame(c, n.node());
        n.next();
        assertSame(b, n.node());
        n.next();
        assertFalse(n.ok());
        g.changeEdge(ab, b, c);
        assertSame(b, ab.source());
        assertEquals(1, a.outDegree());
    }
}

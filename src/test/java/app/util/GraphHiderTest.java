package app.util;

import static org.junit.Assert.*;

import app.graph.Connection;
import app.graph.DoubleMap;
import app.layout.LayoutGraph;
import org.junit.Test;

public class GraphHiderTest {
    @Test
    public void hiddenNodesComeBackWithTheirEdgesAtTheEnd() {
        LayoutGraph g = new LayoutGraph();
        Connection a = g.createNode(), b = g.createNode(), c = g.createNode();
        g.createEdge(a, b);
        g.createEdge(b, c);
        GraphHider hider = new GraphHider(g);
        hider.hide(b);
        hider.hide(b);
        assertEquals(2, g.nodeCount());
        assertEquals(0, g.edgeCount());
        hider.unhideAll();
        assertEquals(3, g.nodeCount());
        assertEquals(2, g.edgeCount());
        assertSame(b, g.getNodeArray()[2]);
        assertEquals(1, a.outDegree());
    }

    @Test
    public void partitionViewShowsOnePartByEqualityAndRestores() {
        LayoutGraph g = new LayoutGraph();
        Connection a = g.createNode(), b = g.createNode(), c = g.createNode();
        g.createEdge(a, c);
        DoubleMap part = g.createNodeMap();
        part.set(a, "x");
        part.set(b, "y");
        part.set(c, new String("x"));
        PartitionView view = new PartitionView(g, part);
        view.show("x");
        assertEquals(2, g.nodeCount());
        assertEquals(1, g.edgeCount());
        view.show("y");
        assertEquals(1, g.nodeCount());
        assertSame(b, g.nodes().node());
        view.restore();
        assertEquals(3, g.nodeCount());
        assertEquals(1, g.edgeCount());
    }
}

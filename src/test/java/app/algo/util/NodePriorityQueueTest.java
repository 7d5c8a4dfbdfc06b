package app.algo.util;

import static org.junit.Assert.*;

import app.graph.Connection;
import app.graph.Graph;
import org.junit.Test;

public class NodePriorityQueueTest {
    @Test
    public void smallestPriorityFirstAndChangesReorder() {
        Graph g = new Graph();
        Connection a = g.createNode(), b = g.createNode(), c = g.createNode();
        NodePriorityQueue q = new NodePriorityQueue(g);
        q.insert(a, 5);
        q.insert(b, 1);
        q.insert(c, 1);
        assertSame(b, q.peekNode());
        q.changePriority(a, -1);
        assertSame(a, q.peekNode());
        q.remove(a);
        q.remove(b);
        assertSame(c, q.peekNode());
        q.remove(c);
        assertFalse(q.hasNodes());
        assertNull(q.peekNode());
    }
}

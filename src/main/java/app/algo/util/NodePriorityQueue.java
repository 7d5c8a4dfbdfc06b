/*
 * A priority queue of nodes with changeable priorities; the node with the smallest priority
 * comes first, and among equal ones the one inserted first.
 */
package app.algo.util;

import app.graph.Connection;
import app.graph.NodeSource;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TreeSet;

public class NodePriorityQueue {
    private final HashMap entries = new HashMap();
    private final TreeSet queue = new TreeSet(new Comparator() {
        public int compare(Object a, Object b) {
            Object[] x = (Object[]) a, y = (Object[]) b;
            int c = Double.compare((Double) x[1], (Double) y[1]);
            return c != 0 ? c : Long.compare((Long) x[2], (Long) y[2]);
        }
    });
    private long count;

    /** The source names the nodes the queue may hold; they are inserted one by one. */
    public NodePriorityQueue(NodeSource source) {
    }

    public void insert(Connection n, double priority) {
        remove(n);
        Object[] e = {n, priority, count++};
        entries.put(n, e);
        queue.add(e);
    }

    public void changePriority(Connection n, double priority) {
        insert(n, priority);
    }

    public void remove(Connection n) {
        Object e = entries.remove(n);
        if (e != null) {
            queue.remove(e);
        }
    }

    public boolean hasNodes() {
        return !queue.isEmpty();
    }

    public Connection peekNode() {
        return queue.isEmpty() ? null : (Connection) ((Object[]) queue.first())[0];
    }
}

/*
 * A directed graph: nodes and edges in creation order, data providers registered by key, and
 * graph listeners told of each node or edge added or removed. Removed nodes and edges can be
 * reinserted, which is how nodes are hidden and unhidden.
 */
package app.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Graph implements BaseGraph, NodeSource {
    /** Event codes sent to graph listeners. */
    public static final int NODE_REMOVED = 0, EDGE_REMOVED = 1, NODE_ADDED = 3, EDGE_ADDED = 5;

    private final NodeList nodeList = new NodeList();
    private final EdgeList edgeList = new EdgeList();
    private final HashMap providers = new HashMap();
    private final List listeners = new ArrayList();

    public Connection createNode() {
        Connection n = new Connection(this);
        nodeList.add(n);
        fire(NODE_ADDED, n);
        return n;
    }

    public NodeCursor createEdge(Connection s, Connection t) {
        NodeCursor e = new NodeCursor(this, s, t);
        attach(e);
        fire(EDGE_ADDED, e);
        return e;
    }

    private void attach(NodeCursor e) {
        e.graph = this;
        e.source.out.add(e);
        e.target.in.add(e);
        edgeList.add(e);
    }

    private void detach(NodeCursor e) {
        e.source.out.remove(e);
        e.target.in.remove(e);
        edgeList.remove(e);
        e.graph = null;
    }

    public void removeEdge(NodeCursor e) {
        if (e.graph == this) {
            detach(e);
            fire(EDGE_REMOVED, e);
        }
    }

    /** Removes the node and its edges. */
    public void removeNode(Connection n) {
        if (n.graph != this) {
            return;
        }
        for (ConnectionIterator c = n.edges(); c.ok(); c.next()) {
            removeEdge(c.edge());
        }
        nodeList.remove(n);
        n.graph = null;
        fire(NODE_REMOVED, n);
    }

    /** Appends a removed node to the end of the node order. */
    public void reinsertNode(Connection n) {
        if (n.graph == null) {
            n.graph = this;
            nodeList.add(n);
        }
    }

    /** Re-attaches a removed edge whose ends are in the graph. */
    public void reinsertEdge(NodeCursor e) {
        if (e.graph == null) {
            attach(e);
        }
    }

    /** Moves the edge to new ends, appended to their edge lists. */
    public void changeEdge(NodeCursor e, Connection s, Connection t) {
        detach(e);
        e.source = s;
        e.target = t;
        attach(e);
    }

    public boolean contains(Object o) {
        return o instanceof Connection ? ((Connection) o).graph == this
                : o instanceof NodeCursor && ((NodeCursor) o).graph == this;
    }

    public NodeIterator nodes() {
        return nodeList.nodes();
    }

    public ConnectionIterator edges() {
        return edgeList.edges();
    }

    public int nodeCount() {
        return nodeList.size();
    }

    public int edgeCount() {
        return edgeList.size();
    }

    public Connection[] getNodeArray() {
        return (Connection[]) nodeList.toArray(new Connection[0]);
    }

    public Iterator nodeObjects() {
        return new ArrayList(nodeList).iterator();
    }

    /** The group node holding n; null here, a hierarchy hook that graphs with groups override. */
    public Connection getParent(Connection n) {
        return null;
    }

    public NodeMap getDataProvider(Object key) {
        return (NodeMap) providers.get(key);
    }

    /** Registers a provider; one that is not a NodeMap is answered through one. */
    public void addDataProvider(Object key, final DataProvider dp) {
        providers.put(key, dp instanceof NodeMap || dp == null ? dp : new NodeMap() {
            public Object get(Object k) {
                return dp.get(k);
            }
        });
    }

    public DoubleMap createNodeMap() {
        return new DoubleMap();
    }

    /** Releases a map made by createNodeMap: it answers nothing afterwards. */
    public void disposeNodeMap(app.base.DoubleMap m) {
        if (m instanceof NodeMap) {
            ((NodeMap) m).values.clear();
        }
    }

    public void addGraphListener(GraphListener l) {
        listeners.add(l);
    }

    private void fire(int type, Object data) {
        if (!listeners.isEmpty()) {
            GraphEvent evt = new GraphEvent(type, data);
            for (Object l : new ArrayList(listeners)) {
                ((GraphListener) l).onGraphEvent(evt);
            }
        }
    }
}

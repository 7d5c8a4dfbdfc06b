/*
 * A node of a Graph. It keeps its outgoing and incoming edges in creation order; getGraph is
 * null while the node is removed from its graph.
 */
package app.graph;

import java.util.Comparator;

public class Connection implements app.base.Connection, b.graph.Connection {
    Graph graph;
    final EdgeList out = new EdgeList();
    final EdgeList in = new EdgeList();

    Connection(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }

    public int outDegree() {
        return out.size();
    }

    public int inDegree() {
        return in.size();
    }

    public NodeCursor firstOutEdge() {
        return out.isEmpty() ? null : (NodeCursor) out.get(0);
    }

    public NodeCursor lastOutEdge() {
        return out.isEmpty() ? null : (NodeCursor) out.get(out.size() - 1);
    }

    public NodeCursor firstInEdge() {
        return in.isEmpty() ? null : (NodeCursor) in.get(0);
    }

    public ConnectionIterator outEdges() {
        return out.edges();
    }

    public ConnectionIterator inEdges() {
        return in.edges();
    }

    /** Out-edges, then in-edges; a self-loop is met twice. */
    public ConnectionIterator edges() {
        EdgeList all = new EdgeList();
        all.addAll(out);
        all.addAll(in);
        return all.edges();
    }

    public NodeIterator successors() {
        NodeList l = new NodeList();
        for (Object e : out) {
            l.add(((NodeCursor) e).target);
        }
        return l.nodes();
    }

    /** The distinct opposite ends of the node's edges. */
    public NodeIterator neighbors() {
        NodeList l = new NodeList();
        for (ConnectionIterator c = edges(); c.ok(); c.next()) {
            Connection o = c.edge().opposite(this);
            if (!l.contains(o)) {
                l.add(o);
            }
        }
        return l.nodes();
    }

    public void sortOutEdges(Comparator c) {
        out.sort(c);
    }
}

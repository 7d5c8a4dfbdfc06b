/*
 * The group hierarchy of a layout graph, read from the providers under GroupingKeys.PARENT_KEY
 * (node to its parent group) and GroupingKeys.GROUP_KEY (true for group nodes). The root is null:
 * top-level nodes have no parent, and getChildren(null) lists them.
 */
package app.layout.grouping;

import app.base.NodeList;
import app.graph.Connection;
import app.graph.NodeCursor;
import app.graph.NodeIterator;
import app.graph.NodeMap;
import app.layout.LayoutGraph;

public class Grouping {
    private final LayoutGraph graph;
    private final NodeMap parents;
    private final NodeMap groups;

    public Grouping(LayoutGraph graph) {
        this.graph = graph;
        this.parents = graph.getDataProvider(GroupingKeys.PARENT_KEY);
        this.groups = graph.getDataProvider(GroupingKeys.GROUP_KEY);
    }

    /** True when no node of the graph is marked as a group. */
    public static boolean isFlat(LayoutGraph graph) {
        NodeMap groups = graph.getDataProvider(GroupingKeys.GROUP_KEY);
        if (groups != null) {
            for (NodeIterator it = graph.nodes(); it.ok(); it.next()) {
                if (groups.getBool(it.node())) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isGroupNode(Object n) {
        return groups != null && groups.getBool(n);
    }

    public Connection getParent(Object n) {
        return parents == null ? null : (Connection) parents.get(n);
    }

    public Connection getRoot() {
        return null;
    }

    /** The direct children in graph order. */
    public NodeList getChildren(Object group) {
        NodeList l = new NodeList();
        for (NodeIterator it = graph.nodes(); it.ok(); it.next()) {
            if (getParent(it.node()) == group) {
                l.add(it.node());
            }
        }
        return l;
    }

    /** All nodes below the group, in pre-order. */
    public NodeList getDescendants(Object group) {
        NodeList l = new NodeList();
        for (Object c : getChildren(group)) {
            l.add(c);
            l.addAll(getDescendants(c));
        }
        return l;
    }

    /** Whether one end of the edge is an ancestor of the other. */
    public boolean isExcluded(NodeCursor e) {
        return isAncestor(e.source(), e.target()) || isAncestor(e.target(), e.source());
    }

    private boolean isAncestor(Connection a, Connection n) {
        for (Connection p = getParent(n); p != null; p = getParent(p)) {
            if (p == a) {
                return true;
            }
        }
        return false;
    }

    public void dispose() {
    }
}

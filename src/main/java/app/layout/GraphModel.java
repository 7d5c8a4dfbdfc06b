/*
 * A layout graph as placers and adapters look nodes, edges and maps up in it; LayoutGraph
 * implements it.
 */
package app.layout;

import app.graph.Connection;
import app.graph.NodeCursor;
import app.graph.NodeMap;

public interface GraphModel {
    NodeMap getNodeMap(Object key);

    Connection lookupNode(Object o);

    NodeCursor lookupEdge(Object o);

    void removeNode(Connection n);

    void removeEdge(NodeCursor e);
}

/*
 * The graph with geometry as placers and edge layouters change it; LayoutGraph implements it.
 * Edge end points are absolute coordinates.
 */
package app.layout;

import app.geom.Point;
import app.graph.Connection;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.graph.PathList;

public interface LayoutContext extends DataGraph {
    Connection createNode();

    NodeCursor createEdge(Connection s, Connection t);

    void removeNode(Connection n);

    void changeEdge(NodeCursor e, Connection s, Connection t);

    NodeShape getShape(Connection n);

    Point getCenter(Object n);

    NodeMap lookupNodeMap(Object key);

    Point getSourcePoint(NodeCursor e);

    Point getTargetPoint(NodeCursor e);

    void setSourcePoint(NodeCursor e, Point p);

    void setTargetPoint(NodeCursor e, Point p);

    PathList getPath(NodeCursor e);

    void setPath(NodeCursor e, PathList path);
}

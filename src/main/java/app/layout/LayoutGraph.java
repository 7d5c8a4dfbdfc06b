/*
 * A graph with geometry: a box per node (corner and size), and per edge its end points and bend
 * list. It is the graph that layouters, stages and placers work on, under each of the names they
 * give it.
 */
package app.layout;

import app.geom.Point;
import app.graph.Connection;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.graph.PathList;
import java.util.HashMap;

public class LayoutGraph extends app.graph.Graph
        implements GraphModel, DataGraph, LayoutContext, GraphInterface, GraphView {
    private final HashMap boxes = new HashMap();
    private final HashMap sourcePoints = new HashMap();
    private final HashMap targetPoints = new HashMap();
    private final HashMap paths = new HashMap();

    /** The node's box, created at (0, 0) with size 30 x 30 on first use. */
    public NodeBox getNodeBox(Object n) {
        NodeBox b = (NodeBox) boxes.get(n);
        if (b == null) {
            b = new NodeBox(0, 0, 30, 30);
            boxes.put(n, b);
        }
        return b;
    }

    public NodeShape getShape(Connection n) {
        return getNodeBox(n);
    }

    public double getX(Object n) {
        return getNodeBox(n).getX();
    }

    public double getY(Object n) {
        return getNodeBox(n).getY();
    }

    public double getWidth(Object n) {
        return getNodeBox(n).getWidth();
    }

    public double getHeight(Object n) {
        return getNodeBox(n).getHeight();
    }

    public double getCenterX(Object n) {
        return getX(n) + getWidth(n) / 2;
    }

    public double getCenterY(Object n) {
        return getY(n) + getHeight(n) / 2;
    }

    public Point getCenter(Object n) {
        return new Point(getCenterX(n), getCenterY(n));
    }

    /** The absolute point where the edge leaves its source; the source's centre if unset. */
    public Point getSourcePoint(NodeCursor e) {
        Point p = (Point) sourcePoints.get(e);
        return p != null ? p : getCenter(e.source());
    }

    /** The absolute point where the edge meets its target; the target's centre if unset. */
    public Point getTargetPoint(NodeCursor e) {
        Point p = (Point) targetPoints.get(e);
        return p != null ? p : getCenter(e.target());
    }

    public void setSourcePoint(NodeCursor e, Point p) {
        sourcePoints.put(e, p);
    }

    public void setTargetPoint(NodeCursor e, Point p) {
        targetPoints.put(e, p);
    }

    /** The edge's live bend list, created empty on first use. */
    public PathList getPath(NodeCursor e) {
        PathList p = (PathList) paths.get(e);
        if (p == null) {
            p = new PathList();
            paths.put(e, p);
        }
        return p;
    }

    public void setPath(NodeCursor e, PathList path) {
        paths.put(e, path);
    }

    public NodeMap getNodeMap(Object key) {
        return getDataProvider(key);
    }

    public NodeMap getMap(Object key) {
        return getDataProvider(key);
    }

    public NodeMap lookupNodeMap(Object key) {
        return getDataProvider(key);
    }

    /** The object itself when it is a node of this graph, else null. */
    public Connection lookupNode(Object o) {
        return o instanceof Connection && contains(o) ? (Connection) o : null;
    }

    /** The object itself when it is an edge of this graph, else null. */
    public NodeCursor lookupEdge(Object o) {
        return o instanceof NodeCursor && contains(o) ? (NodeCursor) o : null;
    }
}

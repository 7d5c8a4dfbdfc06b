/*
 * Routes the out-edges of a root through a temporary spine node in two phases. layout() creates a
 * one-by-one spine node and moves to it the root's out-edges whose targets are not marked
 * processed, in comparator order when a comparator is given. It then either links root to spine
 * with a pending edge or removes the unused spine. postProcess() must run afterwards. It moves the
 * spine's edges back to the root, puts the pending edge's path in front of their own paths and
 * deletes the spine. The pending edge is the only state the two calls share.
 */
package app.layout.placement;

import app.geom.Point;
import app.graph.Connection;
import app.graph.ConnectionIterator;
import app.graph.DataMap;
import app.graph.EdgeList;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.graph.PathList;
import app.layout.LayoutContext;
import app.layout.NodeShape;

import java.util.Comparator;

/**
 * {@link EdgeLayouter} that moves the out-edges of the root node to a newly created spine node.
 */
class SubgraphRouter implements EdgeLayouter {
    
    /**
     * A single store, registered as the spine's port assignment in layout().
     */
    final RouteStore routes;
    private final SubgraphEdgeLayouter parent;
    private final LayoutContext context;
    private final Connection root;
    
    /**
     * The edge created from the root to the spine node, or <code>null</code> if there isn't any.
     * <p>
     * This edge is processed by a later call to {@link #postProcess()}.
     * </p>
     */
    private NodeCursor pendingEdge;
    
    SubgraphRouter(SubgraphEdgeLayouter parent, LayoutContext context, Connection root) {
        this.parent = parent;
        
        routes = new RouteStore();
        this.context = context;
        this.root = root;
    }
    
    /**
     * {@inheritDoc}
     * <p>
     * This implementation creates a spine node and moves the out-edges of the root node that lead to
     * unprocessed nodes to it. If the spine node got any out-edges, an edge from the root to the spine node
     * is created and processed in {@link #postProcess()}, otherwise the spine node is removed again.
     * </p>
     */
    public void layout(DataMap placers, DataMap portAssignments,
            DataMap comparators) {
        boolean flag = AbstractNodePlacer.interrupted;
        
        
        // The spine is given size 1 at the origin until the layout positions it.
        Connection spine = context.createNode();
        
        NodeShape spineShape = context.getShape(spine);
        spineShape.setSize(1.0, 1.0);
        spineShape.setLocation(0, 0);
        
        
        portAssignments.set(spine, routes);
        
        
        //Nodes whose in-edges are not moved
        NodeMap processed = context.lookupNodeMap(SubgraphEdgeLayouter.PROCESSED_KEY);
        
        // Move the out-edges of the root node.
        if (root.outDegree() > 0) {
            
            // The root's original comparator is read before a NeutralComparator replaces it, so
            // the real ordering is applied here once.
            Comparator comparator = (Comparator) comparators.get(root);
            comparators.set(root, new NeutralComparator(null));
            
            if (comparator != null) {
                
                //Collect the edges to move and sort them
                EdgeList movedEdges = new EdgeList();
                NodeCursor succ = root.firstOutEdge();
                while (succ != null) {
                    // When no processed map is registered, every out-edge is moved.
                    if (processed == null || !processed.getBool(succ.target())) {
                        movedEdges.add(succ);
                    }
                    succ = succ.nextOutEdge();
                    if (flag) break;
                }
                
                // Edges are moved in sorted order, so the spine's out-edges follow the comparator.
                movedEdges.sort(comparator);
                
                //Move the sorted edges
                ConnectionIterator sit = movedEdges.edges();
                
                while (sit.ok()) {
                    context.changeEdge(sit.edge(), spine, sit.edge().target());
                    sit.next();
                    if (flag) break;
                }
                // The root's remaining out-edges, those to processed targets, are sorted with the
                // same comparator.
                root.sortOutEdges(comparator);
            } else {
                
                //Move everything not yet processed
                NodeCursor succ = root.firstOutEdge();
                while (succ != null) {
                    // The next edge is read before the move, since a moved edge leaves the root's
                    // out-edge list.
                    NodeCursor nextSucc = succ.nextOutEdge();
                    if (processed == null || !processed.getBool(succ.target())) {
                        context.changeEdge(succ, spine, succ.target());
                    }
                    succ = nextSucc;
                    if (flag) break;
                }
            }
            
        }
        
        // An edge links root to spine only when at least one edge was moved. Otherwise the spine
        // is removed and postProcess does nothing.
        if (spine.outDegree() > 0) {
            // Connect the root with the spine node and remember the edge.
            pendingEdge = context.createEdge(root, spine);
        } else {
            context.removeNode(spine);
        }
        
        // This is set even when the spine was just removed.
        placers.set(spine, SubgraphEdgeLayouter.getSpineData(parent));
    }
    
    @Override
    public void postProcess() {
        boolean flag = AbstractNodePlacer.interrupted;
        
        // A null edge means layout() moved nothing, or was never called.
        if (pendingEdge == null) {
            return;
        }
        
        Connection oppositeNode = pendingEdge.target();
        
        Point nodeCenter = context.getTargetPoint(pendingEdge);
        
        //Extend the path of the pending edge by the center of the spine node
        PathList path = context.getPath(pendingEdge);
        // The path is extended by the spine center so that each moved edge's new route passes
        // through where the spine sat.
        path.add(context.getCenter(oppositeNode));
        
        //Move the out-edges of the spine node back to the root and prepend the path
        NodeCursor cursor = oppositeNode.firstOutEdge();
        while (cursor != null) {
            // The successor is read before the edge is moved back to the root.
            NodeCursor successor = cursor.nextOutEdge();
            context.changeEdge(cursor, root, cursor.target());
            // Each edge gets its own copy of the shared prefix followed by its own bends, so edges
            // do not share one list.
            PathList routeCopy = new PathList(path);
            routeCopy.addAll(context.getPath(cursor));
            context.setPath(cursor, routeCopy);
            // Each moved edge gets the pending edge's target point as its source point.
            context.setSourcePoint(cursor, nodeCenter);
            cursor = successor;
            if (flag) return;
        }
        // The spine is removed only after all its edges have moved back, so none is lost with it.
        context.removeNode(oppositeNode);
    }
}

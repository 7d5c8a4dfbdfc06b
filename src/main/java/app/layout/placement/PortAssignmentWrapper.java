/*
 * Wraps another port assignment. It runs that assignment first, then gives edges into and out of
 * grouped nodes a common point. For the node's in-edges it checks the group of the first in-edge
 * source's representative. For each out-edge it checks the group of the target's representative.
 * It reaches the owning GroupedNodePlacer's group map and marker through WrappingEdgeLayouter and
 * WrappedNodePlacer accessors.
 */
package app.layout.placement;

import app.geom.Point;
import app.graph.Connection;
import app.graph.ConnectionIterator;
import app.graph.EdgeList;
import app.graph.NodeCursor;
import app.graph.NodeIterator;
import app.graph.NodeList;
import app.layout.LayoutContext;

//Port assignment that delegates to another one and then adjusts the edge points of grouped nodes.
class PortAssignmentWrapper implements PortAssignment {
    //The wrapped port assignment
    private final PortAssignment portAssignment;
    /**
     * This is used only to reach the owning GroupedNodePlacer.
     */
    private final WrappingEdgeLayouter wrapper;
    
    PortAssignmentWrapper(WrappingEdgeLayouter wrapper,
            PortAssignment portAssignment) {
        this.wrapper = wrapper;
        this.portAssignment = portAssignment;
    }
    
    @Override
    public void apply(LayoutContext context, Connection v) {
        boolean flag = AbstractNodePlacer.interrupted;
        //base call
        portAssignment.apply(context, v);
        
        if (v.inDegree() > 0) {
            // The representative is searched with false here and with true for the out-edge case
            // below.
            Connection sourceRep = GroupedNodePlacer.findRepresentative
            (WrappedNodePlacer.getOwner(WrappingEdgeLayouter.getPlacer(wrapper)), v.firstInEdge().source(), false);
            
            if (GroupedNodePlacer.getGroups(WrappedNodePlacer.getOwner(WrappingEdgeLayouter.getPlacer(wrapper))).containsKey(sourceRep)) {
                NodeList incoming = (NodeList) GroupedNodePlacer.getGroups
                                        (WrappedNodePlacer.getOwner(WrappingEdgeLayouter.getPlacer(wrapper)))
                                        .get(sourceRep);
                
                // The group is marked while points are set. It is then unmarked, and only the
                // representative is marked again.
                GroupedNodePlacer.getMarker(WrappedNodePlacer.getOwner(WrappingEdgeLayouter.getPlacer(wrapper))).markNodes
                (incoming, true);
                
                // Every in-edge of v gets the first in-edge's target point as its target point.
                Point sharedPoint = context.getTargetPoint(v.firstInEdge());
                ConnectionIterator eIt = v.inEdges();
                while (eIt.ok()) {
                    context.setTargetPoint(eIt.edge(), sharedPoint);
                    eIt.next();
                    if (flag) break;
                }
                
                GroupedNodePlacer.getMarker(WrappedNodePlacer.getOwner(WrappingEdgeLayouter.getPlacer(wrapper))).unmarkNodes(incoming);
                GroupedNodePlacer.getMarker(WrappedNodePlacer.getOwner(WrappingEdgeLayouter.getPlacer(wrapper))).markNode
                (sourceRep, true);
            }
        }
        //Now, outgoing
        ConnectionIterator it = new EdgeList(v.outEdges()).edges();
        
        while (it.ok()) {
            NodeCursor e = it.edge();
            //Representative of the target of the current edge
            Connection targetRep = GroupedNodePlacer.findRepresentative
            (WrappedNodePlacer.getOwner(WrappingEdgeLayouter.getPlacer(wrapper)), e.target(), true);
            
            if (GroupedNodePlacer.getGroups(WrappedNodePlacer.getOwner(WrappingEdgeLayouter.getPlacer
                                                (wrapper)))
                     .containsKey(targetRep)) {
                NodeList outgoing =(NodeList) GroupedNodePlacer.getGroups(WrappedNodePlacer.getOwner(WrappingEdgeLayouter.getPlacer(wrapper)))
                                                     .get(targetRep);
                GroupedNodePlacer.getMarker(WrappedNodePlacer.getOwner(WrappingEdgeLayouter.getPlacer(wrapper))).markNodes
                (outgoing, true);
                // The point where this edge leaves v is shared as the source point of the
                // first in-edge of every other group member.
                Point sharedPoint = context.getSourcePoint(e);
                NodeIterator members = outgoing.nodes();
                while (members.ok()) {
                    Connection member = members.node();
                    // The representative itself is skipped, because its edge e already ends at
                    // this point.
                    if (member != targetRep) {
                        //set the source point of the node's incoming edge
                        context.setSourcePoint(member.firstInEdge(), sharedPoint);
                    }
                    members.next();
                    if (flag) break;
                }
                GroupedNodePlacer.getMarker(WrappedNodePlacer.getOwner(WrappingEdgeLayouter.getPlacer(wrapper))).unmarkNodes
                (outgoing);
                // As in the in-edge case, only the representative is left marked after the group
                // is unmarked.
                GroupedNodePlacer.getMarker(WrappedNodePlacer.getOwner(WrappingEdgeLayouter.getPlacer(wrapper))).markNode
                (targetRep, true);
            }
            it.next();
            if (flag) break;
        }
    }
}

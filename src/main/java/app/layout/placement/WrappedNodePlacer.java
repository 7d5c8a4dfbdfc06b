/*
 * A placer that hands all placement work to another NodePlacer while keeping a reference to its
 * GroupedNodePlacer owner. Two calls are changed before they are passed on: placeSubtree wraps the
 * node map, and createEdgeLayouter wraps the returned edge layouter in a WrappingEdgeLayouter. The
 * hooks of the template base class throw, because the wrapped placer does the work in their place.
 */
package app.layout.placement;

import app.graph.Connection;
import app.graph.DataMap;
import app.graph.NodeMap;
import app.layout.LayoutContext;

//A simple NodePlacer which wraps another NodePlacer.
class WrappedNodePlacer extends AbstractNodePlacer {
    private final GroupedNodePlacer owner;
    private final NodePlacer wrapped;
    

    public WrappedNodePlacer(GroupedNodePlacer owner, NodePlacer wrapped, OrientationMatrix m) {
        super(m);
        this.owner = owner;
        this.wrapped = wrapped;
    }
    
    //Delegate to the wrapped instance.
    @Override
    public void placeNodes(Connection parentNode, DataMap backloopTargets) {
        // Node placement is passed through unchanged, with no wrapping.
        wrapped.placeNodes(parentNode, backloopTargets);
    }
    
    //Not used by wrapping instance
    @Override
    protected byte getChildSide(Connection lastNode) {
        throw new UnsupportedOperationException(
                "This method should not be reached since the wrapped NodePlacer determines the child connector.");
    }
    
    @Override
    //Wraps the given node map and delegates the placement to the wrapped instance.
    public SubtreeShape placeSubtree(NodeMap lastNodes,
            NodeMap onSpine,
            LayoutContext edgeStroke, Connection backloopGroup,
            byte directionStyle) {
        
        // Only the first map is wrapped, tied to this placer. The other arguments reach the
        // wrapped placer as given.
        WrappedNodeMap newNodesOnSpine = new WrappedNodeMap(this, lastNodes);
        return wrapped.placeSubtree(newNodesOnSpine, onSpine, edgeStroke, backloopGroup, directionStyle);
        
    }
    
    //Not used by wrapping instance
    @Override
    protected NodeLayout placeNodeSubtree(Connection lastNode, byte parentSide) {
        throw new UnsupportedOperationException(
                "This method should not be reached since the wrapped NodePlacer places the subtree.");
    }
    
    @Override
    //Always create a specific wrapping edge layouter
    public EdgeLayouter createEdgeLayouter(LayoutDescriptor spineLayoutDescriptor, LayoutContext context,
            Connection lastNode) {
        
        // The wrapped placer's own edge layouter is created first and then wrapped, together with
        // this placer and its matrix.
        return new WrappingEdgeLayouter
        (this, wrapped.createEdgeLayouter
         (spineLayoutDescriptor, context, lastNode),
         spineLayoutDescriptor, context, lastNode, matrix);
    }
    /**
     * Static accessor that other classes, such as PortAssignmentWrapper, use to reach the owner of
     * a wrapper.
     */
    static GroupedNodePlacer getOwner(WrappedNodePlacer w) {
        return w.owner;
    }
}

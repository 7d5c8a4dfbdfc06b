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
    public void placeNodes(Connection parent, DataMap sides) {
        // Node placement is passed through unchanged, with no wrapping.
        wrapped.placeNodes(parent, sides);
    }
    
    //Not used by wrapping instance
    @Override
    protected byte getChildSide(Connection child) {
        throw new UnsupportedOperationException(
                "This method should not be reached since the wrapped NodePlacer determines the child connector.");
    }
    
    @Override
    //Wraps the given node map and delegates the placement to the wrapped instance.
    public SubtreeShape placeSubtree(NodeMap shapes,
            NodeMap lengths,
            LayoutContext context, Connection root,
            byte side) {
        
        // Only the first map is wrapped, tied to this placer. The other arguments reach the
        // wrapped placer as given.
        WrappedNodeMap wrappedShapes = new WrappedNodeMap(this, shapes);
        return wrapped.placeSubtree(wrappedShapes, lengths, context, root, side);
        
    }
    
    //Not used by wrapping instance
    @Override
    protected NodeLayout placeNodeSubtree(Connection root, byte parentSide) {
        throw new UnsupportedOperationException(
                "This method should not be reached since the wrapped NodePlacer places the subtree.");
    }
    
    @Override
    //Always create a specific wrapping edge layouter
    public EdgeLayouter createEdgeLayouter(LayoutDescriptor descriptor, LayoutContext context,
            Connection root) {
        
        // The wrapped placer's own edge layouter is created first and then wrapped, together with
        // this placer and its matrix.
        return new WrappingEdgeLayouter
        (this, wrapped.createEdgeLayouter
         (descriptor, context, root),
         descriptor, context, root, matrix);
    }
    /**
     * Static accessor that other classes, such as PortAssignmentWrapper, use to reach the owner of
     * a wrapper.
     */
    static GroupedNodePlacer getOwner(WrappedNodePlacer w) {
        return w.owner;
    }
}

/*
 * Lays out one node's subtree: each child's existing layout is stacked one after another, the node
 * is aligned against them, and its out-edges and ports are then set. placeNodeSubtree runs the
 * steps in this order: create the node's layout, apply an optional ratio shift to each child,
 * stack the children into a shared contour, align the node, route every out-edge to one common
 * anchor, then apply the layout and record the span. assignPorts runs last in every path. It adds
 * port constraints that depend on the parent side and on the incoming edge's port info.
 */
package app.layout.placement;

import app.geom.Contour;
import app.geom.Point;
import app.graph.Connection;
import app.graph.ConnectionIterator;
import app.graph.NodeCursor;
import app.graph.NodeIterator;
import app.layout.PortInfo;

//Node placer that places the children of a node one after another and aligns the node relative to them.
public class SubtreePlacer extends AbstractNodePlacer {
    //Alignment style, which is used for the alignment of the node relative to its children.
    private NodeAlignment style;
    /**
     * Fraction along each child's bounds used to shift that child. It only takes effect while
     * hasRatio() holds, that is, while it lies in [0, 1].
     */
    private double ratio;
    /**
     * When set, the node's offset gains one extra spacing, and the out-edge anchor is not moved up
     * by half the node height.
     */
    private boolean mirrored;
    
    // Constructs a new instance with an identity orientation matrix and default node alignment.
    public SubtreePlacer() {
        this(OrientationMatrix.IDENTITY);
    }
    
    //Constructs a new instance with the given orientation matrix and default node alignment.
    public SubtreePlacer(OrientationMatrix m) {
        this(m, NodeAlignment.DEFAULT);
    }
    
    //Constructs a new instance with the given orientation matrix and node alignment style.
    public SubtreePlacer(OrientationMatrix m, NodeAlignment style) {
        super(m);
        this.style = style;
        // -1 lies outside [0, 1], so ratio shifting stays off until setRatio gives a value in that
        // range.
        ratio = -1;
    }
    
    public NodeAlignment getStyle() {
        return style;
    }
    
    //Sets the alignment style of this placer.
    public void setStyle(NodeAlignment style) {
        this.style = style;
    }
    public double getRatio() {
        return ratio;
    }
    
    
    /**
     * Any value is stored. Values below 0 or above 1 simply turn ratio shifting off through
     * hasRatio().
     */
    public void setRatio(double ratio) {
        this.ratio = ratio;
    }
    @Override
    protected byte getChildSide(Connection node) {
        // Every node is reported with the same child side, 0.
        return 0;
    }
    public boolean isMirrored() {
        return mirrored;
    }
    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }
    
    //Places the subtree in the following manner:
    /*
     * First, all children are placed one after another and then the node is aligned relative to its children
     * according to the node alignment style.
     * Afterwards, the out-edges are routed and the ports are assigned.
     */
    @Override
    protected NodeLayout placeNodeSubtree(Connection node, byte parentSide) {
        boolean flag = interrupted;
        
        // The layout is created before the leaf check, so a leaf still gets a layout and port
        // constraints.
        NodeLayout nl = createLayout(node);
        
        // A node without successors has nothing to stack or route, so it only receives its ports.
        if (node.outDegree() == 0) {
            //Leaf node, just assign the port
            assignPorts(node, parentSide, nl);
            return nl;
        }
        
        // For example, height 40 (width() in this frame) and spacing 10 give an offset of -50 when
        // mirrored and -40 otherwise, so the node ends above its children.
        if (mirrored) {
            //Mirrored: shift by one additional spacing
            nl.setOffsetX(-nl.width() - spacing);
            if (flag) nl.setOffsetX(-nl.width());
        } else {
            nl.setOffsetX(-nl.width());
        }
        
        // This becomes the largest distance between a child's ratio point and its offset. It
        // widens the contour the children attach to, and it stays 0 when no ratio is set.
        double maxOffset = 0;
        
        if (hasRatio()) {
            NodeIterator successors = node.successors();
            while (successors.ok()) {
                Connection childNode = successors.node();
                NodeLayout childNL = new NodeLayout(matrix, (SubtreeShape) shapes.get(childNode));
                Bounds childBounds = childNL.bounds();
                // For example, a bounds start of 10, a length of 40 and ratio 0.5 give 30. With an
                // offset of 12, this child contributes |30 - 12| = 18 to maxOffset.
                double targetDist = childBounds.start() + ratio * childBounds.length();
                double offset = childNL.offset();
                
                maxOffset = Math.max(maxOffset, Math.abs(targetDist - offset));
                
                successors.next();
                if (flag) break;
            }
        }
        
        // The contour starts with zero extent and grows by one segment per child. Each later child
        // is placed against all earlier ones.
        Contour nodesBBox = new Contour(-Double.MAX_VALUE, Double.MAX_VALUE, 0);
        
        // Every child attaches to this shared contour, whose value is maxOffset plus spacing.
        Contour targetBBox = new Contour(-Double.MAX_VALUE, Double.MAX_VALUE, maxOffset + spacing);

        NodeLayout firstNL = null, lastNL = null;
        
        //Here, all children are placed one after another.
        ConnectionIterator cit = node.outEdges();
        while (cit.ok()) {
            
            // Children are taken in out-edge order. The first and last layouts are kept to compute
            // the span afterwards.
            NodeLayout childNL = getLayout(cit.edge().target());
            
            if (firstNL == null) {
                firstNL = childNL;
            }
            lastNL = childNL;
            
            //With a valid ratio, additionally shift the child by its ratio offset
            double shiftY = 0.0;
            // With length 40, ratio 0.5, start 10 and offset 12, shiftY = 20 + (10 - 12) = 18,
            // which is passed as -18.
            if (hasRatio()) {
                Bounds childBounds = childNL.bounds();
                double targetDist = childBounds.length() * ratio;
                double offset = childBounds.start() - childNL.offset();
                shiftY = targetDist + offset;
            }
            
            childNL.attachTo(targetBBox, -shiftY);
            
            double h = childNL.depth();
            childNL.border(3).extend(0, h, childNL.position());
            
            // The hint is a copy, so widening it by spacing on both sides leaves nodesBBox
            // unchanged. The child is moved below the widened hint, which keeps a spacing gap to
            // the children placed earlier.
            Contour hint = nodesBBox.copy(false, false);
            hint.widen(spacing, spacing, true);
            
            childNL.moveBelow(hint, spacing);
            
            // nodesBBox is extended only after this child has been moved, so it covers the child
            // at its final position.
            nodesBBox.addSegment(0, h, childNL.position());
            
            childNL.mergeInto(nodesBBox);
            childNL.update();
            cit.next();  //go to next outgoing edge
            if (flag) break;
        }
        
        //Align the node relative to its children
        if (!LayoutDescriptor.matchesRouteMode(node, routeMode)) {
            //Adjust the alignment of the parent node
            style.align(nl, graph, spacing);
        } else {
            // For a node that matches the route mode, FORCED alignment is used instead of the
            // configured style.
            NodeAlignment.FORCED
                          .align(nl, graph, spacing);
            if (flag) style.align(nl, graph, spacing);
        }
        // This runs after alignment, so the anchor computed next uses the node's aligned bounds.
        nl.update();
        
        //Compute the starting point for the outgoing edges.
        targetBBox.include(-Double.MAX_VALUE, Double.MAX_VALUE, 0);
        // One anchor is shared by all out-edges, so they all leave the node from the same point.
        Anchor anchor;
        if (!mirrored) {
            // For example, a contour value of 30 and a node height of 20 put the anchor at y = 20.
            anchor = new Anchor(new Point(0, targetBBox.value() - nl.nodeBounds().getHeight()/2.0));
        } else {
            //In case of mirroring, no shift by half the node height
            anchor = new Anchor(new Point(0, targetBBox.value()));
        }
        
        // This is a fresh iterator, because the placement loop above already ran through the
        // out-edges.
        ConnectionIterator outEdges = node.outEdges();
        // Route out-edges.
        while (outEdges.ok()) {
            final NodeCursor outEdge = outEdges.edge();
            EdgeLayout el = createEdgeLayout(outEdge, getLayout(outEdge.target()));
            el.setAnchor(anchor);
            // Each edge is committed only after its anchor and both modes are set.
            el.setSourceMode(1);
            el.setTargetMode(0);
            el.commit();
            outEdges.next();
            if (flag) break;
        }
        
        // The layout is applied to the graph before the span is computed from its positions.
        nl.apply(graph);
        
        // firstNL stays null when no out-edge was visited. In that case no span is set.
        if (firstNL != null) {
            //Subtree occupied span
            nl.setSpan(new Contour(Math.min(nl.minPosition(), firstNL.position()),
                                               Math.max(nl.maxPosition(), lastNL.position()), firstNL.depth()));
        }
        // Ports are assigned after the layout is applied, which is the same order as in the leaf
        // case.
        assignPorts(node, parentSide, nl);
        return nl;
    }
    
    /**
     * Both bounds are inclusive, so 0 and 1 count as valid ratios.
     */
    private boolean hasRatio() {
        return ratio >= 0 && ratio <= 1.0;
    }
    
    /**
     * Sets the port constraints of the node <code>subTreeRoot</code> according to the side of its parent.
     * 
     * @param subTreeRoot root of the subtree
     * @param parentSide side
     * @param nl node layout
     */
    private void assignPorts(Connection subTreeRoot, byte parentSide, NodeLayout nl) {
        // A subtree root without an in-edge gets no port constraints, and commitPorts is not
        // called for it.
        if (subTreeRoot.firstInEdge() == null) {
            // The node has no incoming edge.
            return;
        }
        
        PortInfo incomingEdgeProperties = getPortInfo(subTreeRoot);
        PortConstraints pc = createPortConstraints(subTreeRoot, nl);
        // The outer value picks which side is set at the end, and the inner switch on the incoming
        // edge's sides() value adds the matching ports. For parentSide 1 and 2, the inner default
        // still adds a single port with index 1.
        switch (parentSide) {
        case 0:
            switch (incomingEdgeProperties.sides()) {
            case 2:
                pc.addSouthPort(0, true);
                pc.addWestPort(0, true);
                break;
                
            case 4:
                pc.addNorthPort(0, true);
                break;
                
            case 8:
                pc.addWestPort(0, true);
                break;
                
            default:
                break;
            }
            pc.setNorthSide(1);
            break;
            
        case 1:
            switch (incomingEdgeProperties.sides()) {
            case 2:
                pc.addSouthPort(0, true);
                pc.addWestPort(0, true);
                pc.addEastPort(1, true);
                break;
                
            case 4:
                pc.addNorthPort(0, true);
                pc.addEastPort(1, true);
                break;
                
            case 8:
                pc.addWestPort(0, true);
                pc.addEastPort(1, true);
                break;
                
            default:
                pc.addEastPort(1, true);
            }
            pc.setEastSide(1);
            break;
            
        case 2:
            switch (incomingEdgeProperties.sides()) {
            case 1:
                pc.addEastPort(0, true);
                pc.addWestPort(1, true);
                break;
                
            case 2:
                pc.addSouthPort(0, true);
                pc.addWestPort(1, true);
                break;
                
            case 4:
                pc.addNorthPort(0, true);
                pc.addEastPort(0, true);
                pc.addWestPort(1, true);
                break;
                
            default:
                pc.addWestPort(1, true);
            }
            pc.setSouthSide(1);
            break;
            
        case 3:
            switch (incomingEdgeProperties.sides()) {
            case 1:
                pc.addEastPort(0, true);
                break;
                
            case 2:
                pc.addSouthPort(0, true);
                break;
                
            case 4:
                pc.addNorthPort(0, true);
                pc.addEastPort(1, true);
                break;
                
            default:
                break;
            }
            pc.setWestSide(1);
            break;
            
        default:
            break;
        }
        // This runs for every parentSide value, even an unmatched one where no port or side was
        // added.
        nl.commitPorts();
    }
    
}

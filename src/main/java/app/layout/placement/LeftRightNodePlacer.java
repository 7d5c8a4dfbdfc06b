/*
 * Places a root's children on two sides of it: right children start where the root ends and left
 * children end where it starts, along x when the orientation field is 0 and along y otherwise,
 * each centered on the root across that axis. A boolean node map under LEFT_RIGHT_KEY tells which
 * children are right; without it the out-edges are split in half by position. placeNodes stores
 * the given maps and graph in inherited fields, merges each moved child layout into the root's
 * layout, normalizes it and returns its shape. The left and right placers are not used here; they
 * are only returned by the getters and by leftOf and rightOf.
 */
package app.layout.placement;

import app.graph.Connection;
import app.graph.ConnectionIterator;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.NodeMap;
import app.layout.DataGraph;
import app.table.HashChain;

import java.util.ArrayList;

/**
 * Places the left children of the assigned root node with a specific left
 * placer instance, and places the right children with a specified right placer
 * instance.
 */
public class LeftRightNodePlacer extends AbstractNodePlacer {
    /**
     * Orientation constant with the value 0.
     */
    public static final byte LEFT = 0;

    /**
     * Orientation constant with the value 1.
     */
    public static final byte RIGHT = 1;

    /**
     * Key of the node map that tells for each child whether it belongs to the
     * right children.
     */
    public static final Object LEFT_RIGHT_KEY;

    private final NodePlacer leftPlacer;
    private final NodePlacer rightPlacer;
    /**
     * Defaults to 0 (LEFT); placeNodes switches on this field and never reads its own orientation
     * argument.
     */
    private byte orientation;
    private static final long seed;
    
    static {
	seed = HashChain.link(-3570825708748437496L, 8406790268914957798L, null).advance(49834109024722L);
	LEFT_RIGHT_KEY = "y.layout.tree.DelegatingNodePlacer.LEFT_RIGHT_DPKEY";
	
    }


    /**
     * Creates an instance of this node placer.
     * 
     * @param orient
     *            The orientation matrix that is applied to all node layouts.
     * @param leftp
     *            The placer instance used to place the left children of a root.
     * @param rightp
     *            The placer instance used to place the right children of a
     *            root.
     */
    public LeftRightNodePlacer(final OrientationMatrix orient, final NodePlacer leftp, final NodePlacer rightp) {
	
	super(orient);
	leftPlacer = leftp;
	rightPlacer = rightp;
	
    }

    public PlacerContext createContext(TreeLayouter layouter, DataGraph graph, Connection root)  {
        return new LeftRightPlacerContext(this, graph, root);
    }

    
    public void placeNodes(Connection root, app.graph.DataMap sides) {
        // nothing to do
    }

    
    public SubtreeShape placeNodes(NodeMap areas, NodeMap lengths, DataGraph ctx,
            Connection root, byte orientation) {
        // A leaf returns the shape already stored for it in areas.
        if (root.outDegree() == 0) {
            return (SubtreeShape) areas.get(root);
        } else {
    	    shapeMap = areas;
    	    lengthMap = lengths;
    	    layoutGraph = ctx;
    	    children = new ArrayList();

    	    NodeLayout nodeLayout = layoutFor(root);
    	    NodeBounds rootBounds = nodeLayout.getBounds();
    	    // The root's max and min corners give the sides children are placed against; its
    	    // center aligns them across.
    	    double rX = rootBounds.getMaxX();
    	    double rY = rootBounds.getMaxY();
    	    double rOX = rootBounds.getMinX();
    	    double rOY = rootBounds.getMinY();
    	    double wX = rootBounds.getCenterX();
    	    double wY = rootBounds.getCenterY();
    	    NodeList rightChildren = getRightChildren(root, ctx);
    	    NodeList leftChildren = getLeftChildren(root, ctx);

    	    for (int i = 0; i < rightChildren.size(); i++) {
    		Connection child = (Connection) rightChildren.get(i);

    		NodeLayout childLayout = layoutOf(child);
    		NodeLayout childBounds = layoutFor(child);

    		// The offset puts the child's min x on the root's max x: with root max x 10 and child
    		// min x 2, x is set to 8. The default case does the same with y.
    		switch (this.orientation) {
    		case 0:
    		    childLayout.setX(-childBounds.getMinX() + rX);
    		    childLayout.setY(-childBounds.getCenterY() + wY);
    		    break;
    		default:
    		    childLayout.setX(-childBounds.getCenterX() + wX);
    		    childLayout.setY(-childBounds.getMinY() + rY);
    		}

    		nodeLayout.merge(childLayout);
    	    }

    	    for (int i = 0; i < leftChildren.size(); i++) {
    		Connection child = (Connection) leftChildren.get(i);

    		NodeLayout childLayout = layoutOf(child);
    		NodeLayout childBounds = layoutFor(child);

    		switch (this.orientation) {
    		case 0:
    		    // Mirror of the right side: the child's max x or max y is put on the root's min x
    		    // or min y.
    		    childLayout.setX(-childBounds.getMaxX() + rOX);
    		    childLayout.setY(-childBounds.getCenterY() + wY);
    		    break;
    		default:
    		    childLayout.setX(-childBounds.getCenterX() + wX);
    		    childLayout.setY(-childBounds.getMaxY() + rOY);
    		}

    		nodeLayout.merge(childLayout);
    	    }

    	    nodeLayout.normalize();

    	    return nodeLayout.toShape();
        }
    }

    /**
     * Without the map, the left children are the last ceil(n/2) targets in reverse edge order:
     * with 5 out-edges, halfSize is 2 and leftCount is 3, so edges 5, 4 and 3. With the map, every
     * target flagged false is taken.
     */
    protected NodeList getLeftChildren(Connection root, DataGraph ctx) {
    	final boolean guard = AbstractNodePlacer.guard;
	
	NodeList left = new NodeList();
	NodeMap isRight = ctx.getMap(LEFT_RIGHT_KEY);
	
	if (isRight == null) {
	    int halfSize = root.outDegree() / 2;
	    int leftCount = root.outDegree() - halfSize;
	    int idx = 0;
	    NodeCursor nc = root.lastOutEdge();
	    
	    do {
		if (nc == null) {
		    return left;
		}
		
		if (idx >= leftCount) {
		    return left;
		}
		
		left.add(nc.target());
		idx++;

		nc = nc.prevOutEdge();
		    
		if (guard)
		    break;
		
	    } while (!guard);
	}
		
	for (ConnectionIterator i = root.outEdges(); i.ok(); i.next()) {
	    NodeCursor nc = i.edge();
	    
	    try {
		if (!isRight.getBool(nc.target())) {
		    left.insert(nc.target());
		}
	    } catch (IllegalStateException e) {
		throw e;
	    }
	    
	    if (guard)
		break;
	}
	
	return left;
    }

    
    /**
     * Without the map, the right children are the first floor(n/2) targets: with 5 out-edges,
     * edges 1 and 2, so together with getLeftChildren each child is taken once and an odd one goes
     * left.
     */
    protected NodeList getRightChildren(Connection root, DataGraph ctx) {
	final boolean guard = AbstractNodePlacer.guard;
	
	NodeList right = new NodeList();
	NodeMap isRight = ctx.getMap(LEFT_RIGHT_KEY);
	
	if (isRight == null) {
	    int rightCount = root.outDegree() / 2;
	    int idx = 0;
	    NodeCursor nc = root.firstOutEdge();
	    
	    do {
		if (nc == null) {
		    return right;
		}
		
		if (idx >= rightCount) {
		    return right;
		}
		
		right.add(nc.target());
		idx++;
		
		nc = nc.nextOutEdge();
		
		if (guard)
		    break;
		
	    } while (!guard);
	    
	}
	
	app.graph.ConnectionIterator i = root.outEdges();

	do {
	    if (!i.ok()) {
		return right;
	    }

	    app.graph.NodeCursor nc = i.edge();

	    try {
		if (isRight.getBool(nc.target())) {
		    right.add(nc.target());
		}
	    } catch (IllegalStateException ex) {
		throw ex;
	    }

	    i.next();
	    if (guard)
		break;
	} while (!guard);

	return right;
    }

    protected byte computeOrientation(Connection root) {
	// Always throws IllegalStateException; this placer computes positions in placeNodes.
	long localseed = seed ^ 0x22646febb3e1L;
	throw new IllegalStateException("Should not reach");
    }

    protected NodeLayout placeChildren(Connection node, byte orientation) {
	// Always throws IllegalStateException, like computeOrientation.
	long localseed = seed ^ 0x7df3aaa72f6cL;
	throw new IllegalStateException("Should not reach");
    }

    /**
     * Specifies where the children of the composite node shall be placed
     * relative to one another.
     * 
     * @param orientation
     *            either {@link #LEFT} or {@link #RIGHT}.
     */
    public void setOrientation(byte orientation) {
	
	// Only LEFT (0) and RIGHT (1) are stored; any other value throws IllegalArgumentException and
	// keeps the previous orientation.
	switch (orientation) {
	case 0:
	case 1:
	    this.orientation = orientation;
	    break;
	default:
	    throw new IllegalArgumentException();
	}

    }

    public byte getOrientation() {
	return this.orientation;
    }

    /**
     * Returns the {@link NodePlacer} instance currently used to place the
     * right children of a root.
     * 
     * @return a node placer instance.
     */
    public NodePlacer getRightPlacer() {
	return this.rightPlacer;
    }

    /**
     * Returns the {@link NodePlacer} instance currently used to place the left
     * children of a root.
     * 
     * @return a node placer instance.
     */
    public NodePlacer getLeftPlacer() {
	return this.leftPlacer;
    }

    static NodePlacer leftOf(LeftRightNodePlacer lr) {
	return lr.leftPlacer;
    }

    
    static NodePlacer rightOf(LeftRightNodePlacer lr) {
	return lr.rightPlacer;
    }
}

/*
 * Lays out the children of a tree node under it, routing each child's edge and merging each
 * child's layout into the first child's, which is finally merged into the node's own layout. After
 * the first child, children are handled two at a time: the even one (2nd, 4th, ...) is dropped by
 * distance times spacing below the lower of the previous and the next odd child, the vertical
 * guide atY is moved to it, and the odd one (3rd, 5th, ...) is set beside that guide. The smallest
 * and largest child x seen while routing widen the node's extent, which sits at the y of the first
 * edge's target point. Port constraints then follow from the orientation and the node's port side.
 */
package app.layout.placement;

import app.graph.Connection;
import app.graph.NodeCursor;

public class SimpleTreePlacer extends AbstractNodePlacer {

    /**
     * The factor applied to the node distance to obtain the spacing between
     * successive tree levels. The default spacing is 0.33.
     */
    private double spacing;
    
    /** The strategy that aligns the children. */
    private NodeAlignment strategy;
    
    /**
     * Creates a new <code>SimpleTreePlacer</code> instance. By default this
     * node placer uses the identity matrix as orientation.
     * 
     * @see AbstractNodePlacer#AbstractNodePlacer(OrientationMatrix)
     */
    public SimpleTreePlacer() {
	this(OrientationMatrix.IDENTITY);
    }

    /**
     * Creates a new <code>SimpleTreePlacer</code> instance.
     */
    public SimpleTreePlacer(final OrientationMatrix orientationMatrix) {
	super(orientationMatrix);
	spacing = 0.33d;
	strategy = NodeAlignment.DEFAULT;
    }

    
    protected byte computeOrientation(final Connection child) {
	return 0;
    }

    /**
     * Places the children of the given node and returns the node's layout.
     */
    protected NodeLayout placeChildren(final Connection node, final byte orientation) {
	NodeLayout localNodeLayout = layoutFor(node);
	
	// A leaf only gets its port constraints; no guides are built.
	if (node.outDegree() == 0) {
	    applyOrientation(node, orientation, localNodeLayout);
	    return localNodeLayout;
	}

	final app.geom.Segment atX = new app.geom.Segment(0.0d);
	final app.geom.Segment atY = new app.geom.Segment(0.0d);
	// tmpCY starts at atX's position, 0, and every child gets it as its baseline.
	final app.geom.Segment tmpCY = new app.geom.Segment(atX.getPosition());

	localNodeLayout.attach(atX, 0.0d);
	localNodeLayout.normalize();

	// The bounds start at opposite extremes so the first child's x replaces both.
	double minChildX = Double.MAX_VALUE;
	double maxChildX = -Double.MAX_VALUE;

	// the first child
	NodeCursor firstEdge = node.firstOutEdge();
	NodeLayout firstChildLayout = layoutOf(firstEdge.target());
	firstChildLayout.reset();
	firstChildLayout.placeBelow(atX, distance);
	firstChildLayout.placeBeside(atY, distance / 2.0d);
	EdgeLayout firstEdgeLayout = edgeLayout(firstEdge, firstChildLayout);
	firstEdgeLayout.setMode(0);
	firstEdgeLayout.route();
	minChildX = Math.min(minChildX, firstChildLayout.getX());
	maxChildX = Math.max(maxChildX, firstChildLayout.getX());
	// Read before the second reset; it becomes the y of the node's extent.
	final double anchorY = firstEdgeLayout.getTargetPoint().getY();
	firstChildLayout.reset();
	firstChildLayout.addBorder(atY);
	firstChildLayout.addBaseline(tmpCY);

	NodeLayout rightNodeLayout = firstChildLayout;
	// With distance 30 and the default spacing 0.33, even children sit 9.9 below their reference
	// line.
	final double levelDistance = distance * getSpacing();

	// the remaining children are placed in pairs
	for (NodeCursor nc = node.firstOutEdge(); nc != null;) {
	    NodeCursor nNeighbour = nc.nextOutEdge();
	    if (nNeighbour != null) {

		NodeCursor nLeftSibling = nNeighbour.nextOutEdge();
		NodeLayout nNodeLayout = layoutOf(nNeighbour.target());
		NodeLayout nLsiblingNodeLayout = null;
		if (nLeftSibling != null)
		    nLsiblingNodeLayout = layoutOf(nLeftSibling.target());

		app.geom.Segment s;

		if (nLsiblingNodeLayout != null) {
		    nLsiblingNodeLayout.placeBelow(atX, distance);
		    // Example: a previous bottom of 40 and an odd sibling bottom of 55 put s at 55, so the
		    // even child goes below 55.
		    s = new app.geom.Segment(Math.max(rightNodeLayout.getMaxY(), nLsiblingNodeLayout.getMaxY()));
		} else {
		    s = new app.geom.Segment(rightNodeLayout.getMaxY());
		}

		nNodeLayout.placeBelow(s, levelDistance);

		nNodeLayout.translate(Math.min(atY.distanceTo(nNodeLayout.getBorder(3)), atY.distanceTo(new app.geom.Segment(atX.getPosition(), s.getPosition(), nNodeLayout.getX()))) - distance / 2.0d);

		atY.set(atX.getPosition(), s.getPosition(), nNodeLayout.getX());

		if (nLsiblingNodeLayout != null) {
		    nLsiblingNodeLayout.placeBeside(atY, distance / 2.0d);
		    EdgeLayout del = edgeLayout(nLeftSibling, nLsiblingNodeLayout);
		    del.setMode(0);
		    del.route();

		    minChildX = Math.min(minChildX, nLsiblingNodeLayout.getX());
		    maxChildX = Math.max(maxChildX, nLsiblingNodeLayout.getX());

		    nLsiblingNodeLayout.reset();
		    nLsiblingNodeLayout.addBorder(atY);
		    nLsiblingNodeLayout.addBaseline(tmpCY);

		    firstChildLayout.merge(nLsiblingNodeLayout);
		}

		EdgeLayout del = edgeLayout(nNeighbour, nNodeLayout);
		del.setMode(0);
		del.route();

		minChildX = Math.min(minChildX, nNodeLayout.getX());
		maxChildX = Math.max(maxChildX, nNodeLayout.getX());

		nNodeLayout.reset();
		nNodeLayout.addBaseline(tmpCY);
		nNodeLayout.addBorder(atY);

		firstChildLayout.merge(nNodeLayout);

		// Null when there was no odd sibling, but nc is then null too, so the loop stops before
		// reading it.
		rightNodeLayout = nLsiblingNodeLayout;
		nc = nLeftSibling;

	    } else
		break;
	}

	// Align the children with the fixed alignment or with the configured strategy.
	if (TreeLayouter.requiresFixedAlignment(node, layoutGraph)) {
	    NodeAlignment.FIXED.align(localNodeLayout, children, distance);
	}
	else {
	    strategy.align(localNodeLayout, children, distance / 2.0D);
	}

	// Example: child x from -20 to 35 with node bounds -5 to 5 gives an extent from -20 to 35 at
	// anchorY.
	final double minx = Math.min(minChildX, localNodeLayout.getMinX());
	final double maxx = Math.max(maxChildX, localNodeLayout.getMaxX());
	localNodeLayout.setExtent(new app.geom.Segment(minx, maxx, anchorY));

	localNodeLayout.merge(firstChildLayout);

	applyOrientation(node, orientation, localNodeLayout);

	return localNodeLayout;
    }

    // Configures the port constraints of the node from the orientation and the node's port side.

    private void applyOrientation(final Connection node, final byte orientation, final NodeLayout localNodeLayout) {
	PortConstraints mp = portConstraintsFor(node, localNodeLayout);
	localNodeLayout.reset();
	// A node without incoming edges keeps no constraints, and its port side is never read.
	if (node.firstInEdge() == null) {
	    return;
	}
	app.layout.PortSideConstraint anchorPorts = portSide(node);

	switch (orientation) {
	case 0:
	    // Orientation 0 with side 2 sets right and top at index 0, then applies top-down;
	    // orientations 1 to 3 always set the bottom at index 0, and orientation 2 always sets one
	    // side at index 1.
	    switch (anchorPorts.getSide()) {
	    case 2:
		mp.setRight(0, true);
		mp.setTop(0, true);
		break;
	    case 4:
		mp.setTop(0, true);
		break;
	    case 8:
		mp.setLeft(0, true);
		break;
	    default:
		break;
	    }

	    mp.applyTopDown(1);
	    break;

	case 1:
	    switch (anchorPorts.getSide()) {
	    case 2:
		mp.setRight(0, true);
		mp.setTop(0, true);
		mp.setBottom(0, true);
		break;
	    case 4:
		mp.setTop(0, true);
		mp.setBottom(0, true);
		break;
	    case 8:
		mp.setLeft(0, true);
		mp.setBottom(0, true);
		break;
	    default:
		mp.setBottom(0, true);
	    }

	    mp.applyLeftRight(1);
	    break;

	case 2:
	    switch (anchorPorts.getSide()) {
	    case 2:
		mp.setRight(0, true);
		mp.setTop(0, true);
		mp.setBottom(0, true);
		mp.setTop(1, true);
		break;
	    case 4:
		mp.setTop(0, true);
		mp.setBottom(0, true);
		mp.setTop(1, true);
		break;
	    case 8:
		mp.setLeft(0, true);
		mp.setBottom(0, true);
		mp.setLeft(1, true);
		break;
	    default:
		mp.setBottom(0, true);
		mp.setLeft(1, true);
	    }

	    mp.applyRightLeft(1);
	    break;

	case 3:
	    switch (anchorPorts.getSide()) {
	    case 1:
		mp.setBottom(0, true);
		break;
	    case 2:
		mp.setRight(0, true);
		mp.setLeft(0, true);
		mp.setBottom(0, true);
		break;
	    case 4:
		mp.setTop(0, true);
		mp.setBottom(0, true);
		break;
	    default:
		mp.setLeft(0, true);
		mp.setBottom(0, true);
	    }

	    mp.applyBottomUp(1);
	    break;

	default:
	    break;
	}
	
	localNodeLayout.reset();
    }

    public NodeAlignment getStrategy() {
	return this.strategy;
    }

    /**
     * Sets the strategy for placing the children of a node.
     * 
     * @param strategy
     *            The strategy.
     */
    public void setStrategy(final NodeAlignment strategy) {
	this.strategy = strategy;
    }

    /**
     * Returns the spacing factor between successive levels of a tree.
     */
    public double getSpacing() {
	return spacing;
    }

    /**
     * Set the spacing factor between successive levels of a tree to s
     * 
     * @param s
     *            The spacing
     */
    public void setSpacing(final double s) {
	// Any value is stored unchecked and used on the next placement.
	spacing = s;
    }
}

/*
 * Keeps nodes in a priority queue ordered by their base offsets, and keeps the shared offset map
 * and the queue in step when an offset changes. applyToAll queues every node of a list.
 */
package app.layout.core;

final class OffsetTracker implements NodeOffsetQueue {
    private final app.graph.DoubleMap baseProvider;
    private final app.algo.util.NodePriorityQueue tracker;
    
    
    public OffsetTracker(app.graph.NodeSource affected, app.graph.DoubleMap bases) {
	baseProvider = bases;
	tracker = new app.algo.util.NodePriorityQueue(affected);
    }

    public void applyToAll(app.graph.NodeList nodeStack) {
	final int guard = RoutingFlags.guard;
	
	app.graph.NodeIterator cx = nodeStack.nodes();

	do {
	    if (!cx.ok()) {
		return;
	    }
	    
	    shiftNode(cx.node());
	    cx.next();

	    if (guard != 0) 
		break;
	    
	} while (guard == 0);
    }

    public void shiftNode(app.graph.Connection nx) {
	// the priority is the negated base value, shifted by -100
	tracker.insert(nx, -100d - baseProvider.getDouble(nx));
    }

    public void removeNode(app.graph.Connection nx) {
	tracker.remove(nx);
    }

    public boolean hasNodes() {
	return tracker.hasNodes();
    }

    public app.graph.Connection getNode() {
	return tracker.peekNode();
    }

    /**
     * Writes the map, then requeues with the same formula as shiftNode: an offset of 20 becomes
     * priority -120.
     */
    public void setOffset(app.graph.Connection nd, double offset) {
	baseProvider.setDouble(nd, offset);
	tracker.changePriority(nd, -100d - offset);
    }
}

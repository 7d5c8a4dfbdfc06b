/*
 * Spine routing: for a node it creates a SubgraphRouter that moves the node's out-edges to targets
 * not flagged under PROCESSED_KEY to a temporary spine node, enters the spine placer given here in
 * the placer map it is handed, and moves the edges back after the layout with the spine's route in
 * front.
 */
package app.layout.placement;

import app.graph.Connection;
import app.layout.LayoutContext;

public class SubgraphEdgeLayouter {
	public static final Object PROCESSED_KEY = "SubgraphEdgeLayouter.PROCESSED_KEY";

	private final NodePlacer spinePlacer;

	public SubgraphEdgeLayouter(NodePlacer spinePlacer) {
		this.spinePlacer = spinePlacer;
	}

	public EdgeLayouter create(LayoutContext context, Connection root) {
		return new SubgraphRouter(this, context, root);
	}

	static Object getSpineData(SubgraphEdgeLayouter s) {
		return s.spinePlacer;
	}
}

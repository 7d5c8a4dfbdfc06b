/*
 * How a placer positions a parent against its already placed children. The placers' routes assume
 * the parent's centre column stays at x = 0 (GridNodePlacer's bus and shared points, SubtreePlacer's
 * anchor), so both alignments keep the parent where the placer put it. FORCED is FIXED.
 */
package app.layout.placement;

public class NodeAlignment {
	public static final NodeAlignment DEFAULT = new NodeAlignment();
	public static final NodeAlignment FIXED = new NodeAlignment();
	public static final NodeAlignment FORCED = FIXED;

	void align(NodeLayout parent, Object context, double spacing) {
		// the parent stays at its place; see the header comment
	}

	void place(NodeLayout parent, Object context, double spacing) {
		align(parent, context, spacing);
	}
}

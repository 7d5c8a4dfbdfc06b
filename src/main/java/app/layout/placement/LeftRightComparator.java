/*
 * The edge order a LeftRightTreeLayouter offers its callers; it keeps the given order, on which the
 * placer's alternation of sides rests.
 */
package app.layout.placement;

class LeftRightComparator extends NeutralComparator {

	LeftRightComparator(LeftRightTreeLayouter placer) {
		super(placer);
	}
}

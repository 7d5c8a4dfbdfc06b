/*
 * The edge order a GridNodePlacer offers its callers; it keeps the given order (the placer sorts
 * by layer itself).
 */
package app.layout.placement;

class GridComparator extends NeutralComparator {

	GridComparator(GridNodePlacer placer) {
		super(placer);
	}
}

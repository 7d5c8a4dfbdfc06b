/*
 * The port sides of one node's edge ends: end 0 is the node's in-edge end, end 1 the end of its
 * out-edges. Each end has a mask of allowed sides (N 1, S 2, E 4, W 8, as in PortSides), a mask of
 * the strong ones, and one preferred side. The placers reach it under several helper names.
 */
package app.layout.placement;

class PortConstraints {
	static final int NORTH = 1, SOUTH = 2, EAST = 4, WEST = 8;

	private final int[] allowed = new int[2];
	private final int[] strong = new int[2];
	private final int[] preferred = new int[2];

	void allow(int end, int side, boolean isStrong) {
		allowed[end] |= side;
		if (isStrong) strong[end] |= side;
	}

	void prefer(int end, int side) {
		preferred[end] = side;
	}

	void setNorth(int end, boolean s) { allow(end, NORTH, s); }
	void setSouth(int end, boolean s) { allow(end, SOUTH, s); }
	void setEast(int end, boolean s) { allow(end, EAST, s); }
	void setWest(int end, boolean s) { allow(end, WEST, s); }
	void setTop(int end, boolean s) { allow(end, NORTH, s); }
	void setBottom(int end, boolean s) { allow(end, SOUTH, s); }
	void setRight(int end, boolean s) { allow(end, EAST, s); }
	void setLeft(int end, boolean s) { allow(end, WEST, s); }
	void addNorthPort(int end, boolean s) { allow(end, NORTH, s); }
	void addSouthPort(int end, boolean s) { allow(end, SOUTH, s); }
	void addEastPort(int end, boolean s) { allow(end, EAST, s); }
	void addWestPort(int end, boolean s) { allow(end, WEST, s); }
	void addTopPort(int end, boolean s) { allow(end, NORTH, s); }
	void addBottomPort(int end, boolean s) { allow(end, SOUTH, s); }
	void addRightPort(int end, boolean s) { allow(end, EAST, s); }
	void addLeftPort(int end, boolean s) { allow(end, WEST, s); }

	void alignTargetDown(int end) { prefer(end, SOUTH); }
	void alignTargetUp(int end) { prefer(end, NORTH); }
	void alignTargetRight(int end) { prefer(end, EAST); }
	void alignTargetLeft(int end) { prefer(end, WEST); }
	void applyTopDown(int end) { prefer(end, SOUTH); }
	void applyBottomUp(int end) { prefer(end, NORTH); }
	void applyLeftRight(int end) { prefer(end, EAST); }
	void applyRightLeft(int end) { prefer(end, WEST); }
	void setNorthSide(int end) { prefer(end, NORTH); }
	void setEastSide(int end) { prefer(end, EAST); }
	void setSouthSide(int end) { prefer(end, SOUTH); }
	void setWestSide(int end) { prefer(end, WEST); }
}

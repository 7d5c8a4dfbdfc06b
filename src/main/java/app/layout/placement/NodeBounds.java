/*
 * A node box given by its four sides, as NodeLayout reports the root box of a subtree.
 */
package app.layout.placement;

class NodeBounds extends Bounds {

	NodeBounds(double minX, double minY, double maxX, double maxY) {
		left = minX;
		top = minY;
		right = maxX;
		bottom = maxY;
	}

	double getMinX() { return left; }
	double getMaxX() { return right; }
	double getMinY() { return top; }
	double getMaxY() { return bottom; }
	double getCenterX() { return (left + right) / 2; }
	double getCenterY() { return (top + bottom) / 2; }
	double getHeight() { return bottom - top; }
}

/*
 * The vertical extent of a box: start is its top, length its height.
 */
package app.layout.placement;

class Bounds extends BoundsBox {

	double start() {
		return top;
	}

	double length() {
		return bottom - top;
	}
}

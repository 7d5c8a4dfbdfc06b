/*
 * An immutable two-component vector used for the rows and columns of an OrientationMatrix.
 */
package app.layout.placement;

final class Vector2D {
	private final double x, y;

	private Vector2D(double x, double y) {
		this.x = x;
		this.y = y;
	}

	static Vector2D of(double[] values) {
		return new Vector2D(values[0], values[1]);
	}

	double dot(Vector2D other) {
		return x * other.x + y * other.y;
	}

	boolean matches(Vector2D other) {
		return x == other.x && y == other.y;
	}
}

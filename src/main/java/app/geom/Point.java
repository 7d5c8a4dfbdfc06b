/*
 * An immutable 2-D point.
 */
package app.geom;

/**
 * An immutable point whose two getters answer the PointValue interface from the public final
 * coordinates.
 */
public class Point implements PointValue {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * Compares both coordinates with ==, so a point with a NaN coordinate equals nothing, itself
     * included.
     */
    public boolean equals(Object o) {
        return o instanceof Point && ((Point) o).x == x && ((Point) o).y == y;
    }

    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }

    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}

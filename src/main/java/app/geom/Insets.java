/*
 * Distances kept free inside a box's four edges.
 */
package app.geom;

public class Insets {
    public final double top, left, bottom, right;

    public Insets(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    /** The value itself if it is Insets, converted if it is java.awt.Insets, else null. */
    public static Insets of(Object o) {
        if (o instanceof java.awt.Insets) {
            java.awt.Insets i = (java.awt.Insets) o;
            return new Insets(i.top, i.left, i.bottom, i.right);
        }
        return o instanceof Insets ? (Insets) o : null;
    }

    public static Insets valueOf(Object o) {
        return of(o);
    }
}

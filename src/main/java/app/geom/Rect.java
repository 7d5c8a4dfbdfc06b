/*
 * An axis-parallel rectangle given by its corner and size.
 */
package app.geom;

public class Rect {
    public final double x, y, width, height;

    public Rect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Half-open: the left and top edges belong to the rectangle, the right and bottom do not. */
    public boolean contains(Point p) {
        return p.x >= x && p.x < x + width && p.y >= y && p.y < y + height;
    }
}

/*
 * A straight line segment from a start point to an end point.
 */
package app.geom;

public class Layout {
    private final Point start;
    private final Point end;

    public Layout(Point start, Point end) {
        this.start = start;
        this.end = end;
    }

    public Point getStart() {
        return start;
    }

    public Point getEnd() {
        return end;
    }
}

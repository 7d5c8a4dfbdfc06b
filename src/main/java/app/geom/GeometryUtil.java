/*
 * Distance tests between points and line segments.
 */
package app.geom;

public final class GeometryUtil {
    private GeometryUtil() {
    }

    public static boolean isNearPoint(Point a, Point b, double eps) {
        return Math.hypot(a.x - b.x, a.y - b.y) <= eps;
    }

    /** Whether p lies within eps of the segment. */
    public static boolean isNearLayout(Point p, Layout s, double eps) {
        Point a = s.getStart(), b = s.getEnd();
        double dx = b.x - a.x, dy = b.y - a.y, len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / len));
        return Math.hypot(p.x - (a.x + t * dx), p.y - (a.y + t * dy)) <= eps;
    }
}

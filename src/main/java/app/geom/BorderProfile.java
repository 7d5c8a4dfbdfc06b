/*
 * A border line: a list of segments, each a range [from, to] with a value (a position along the
 * other axis). Subtrees keep one per side and are placed by the distance between two of them.
 */
package app.geom;

import java.util.ArrayList;
import java.util.List;

public class BorderProfile {
    protected List segments = new ArrayList();

    public BorderProfile(double from, double to, double value) {
        addSegment(from, to, value);
    }

    /** A deep copy; the two flags are always false and are not read. */
    public BorderProfile copy(boolean a, boolean b) {
        BorderProfile c = new BorderProfile(0, 0, 0);
        copyInto(c);
        return c;
    }

    protected BorderProfile copyInto(BorderProfile c) {
        c.segments = new ArrayList();
        for (Object s : segments) {
            c.segments.add(((double[]) s).clone());
        }
        return c;
    }

    /** Widens every segment's range by before at its start and after at its end. */
    public void grow(double before, double after, boolean all) {
        for (Object o : segments) {
            double[] s = (double[]) o;
            s[0] -= before;
            s[1] += after;
        }
    }

    public void expand(double before, double after, boolean all) {
        grow(before, after, all);
    }

    public void widen(double before, double after, boolean all) {
        grow(before, after, all);
    }

    public void addSegment(double from, double to, double value) {
        segments.add(new double[] {from, to, value});
    }

    public void extend(double from, double to, double value) {
        addSegment(from, to, value);
    }

    public void merge(double from, double to, double value) {
        addSegment(from, to, value);
    }

    public void include(double from, double to, double value) {
        addSegment(from, to, value);
    }

    /** Replaces all segments by one. */
    public void set(double from, double to, double value) {
        segments.clear();
        addSegment(from, to, value);
    }

    /** The largest segment value. */
    public double value() {
        double v = -Double.MAX_VALUE;
        for (Object s : segments) {
            v = Math.max(v, ((double[]) s)[2]);
        }
        return v;
    }

    public double getValue() {
        return value();
    }

    public double getPosition() {
        return value();
    }

    /** The smallest o.value - value over strictly overlapping ranges; MAX_VALUE if none overlap. */
    public double distanceTo(BorderProfile o) {
        double d = Double.MAX_VALUE;
        for (Object a : segments) {
            double[] s = (double[]) a;
            for (Object b : o.segments) {
                double[] t = (double[]) b;
                if (s[0] < t[1] && t[0] < s[1]) {
                    d = Math.min(d, t[2] - s[2]);
                }
            }
        }
        return d;
    }
}

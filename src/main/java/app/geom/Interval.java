/*
 * A border line, as the placers that use it name it.
 */
package app.geom;

public class Interval extends BorderProfile {
    public Interval(double from, double to, double value) {
        super(from, to, value);
    }

    public Interval copy(boolean a, boolean b) {
        return (Interval) copyInto(new Interval(0, 0, 0));
    }
}

/*
 * A border line, as the tree placer names it; with one value it covers the whole axis.
 */
package app.geom;

public class Segment extends BorderProfile {
    public Segment(double value) {
        super(-Double.MAX_VALUE, Double.MAX_VALUE, value);
    }

    public Segment(double from, double to, double value) {
        super(from, to, value);
    }

    public Segment copy(boolean a, boolean b) {
        return (Segment) copyInto(new Segment(0));
    }
}

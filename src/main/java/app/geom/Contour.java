/*
 * A border line, as the placers that use it name it.
 */
package app.geom;

public class Contour extends BorderProfile {
    public Contour(double from, double to, double value) {
        super(from, to, value);
    }

    public Contour copy(boolean a, boolean b) {
        return (Contour) copyInto(new Contour(0, 0, 0));
    }
}

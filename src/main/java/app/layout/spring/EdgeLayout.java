/*
 * Layout record of one edge: its natural spring length, which the edge force reads as getLength
 * and the group stages set as the preferred length.
 */
package app.layout.spring;

public class EdgeLayout implements LayoutEdge {
    static final double DEFAULT_LENGTH = 50.0;

    private double length;

    public EdgeLayout(double length) {
        this.length = length;
    }

    public double getLength() {
        return length;
    }

    public void setPreferredLength(double length) {
        this.length = length;
    }
}

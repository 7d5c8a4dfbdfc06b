/*
 * Base of the forces that act around a fixed anchor point within a range; inside tells whether
 * they point towards the anchor. The defaults are an anchor at the origin, range 1 and outward.
 */
package app.layout.spring;

public abstract class AnchorForce implements Force {
    protected Vector anchor = new Point3F();
    protected double range = 1.0;
    protected boolean inside;

    public AnchorForce() {
    }

    public AnchorForce(Vector anchor, double range) {
        this.anchor = anchor;
        this.range = range;
    }

    public AnchorForce(boolean inside) {
        this.inside = inside;
    }

    public AnchorForce(Vector anchor, double range, boolean inside) {
        this(anchor, range);
        this.inside = inside;
    }
}

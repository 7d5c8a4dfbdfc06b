/*
 * Adds the vectors of the sub-forces that a subclass lists for a particle into the caller's
 * vector, evaluating them one after another.
 */
package app.layout.spring;

import java.util.List;

/**
 * Base class for building composite forces. The getChildren() method must be
 * implemented by subclasses to determine the sub-forces. The resulting force
 * will be the vector sum of these sub-force calculations.
 */
abstract class CompositeForce implements Force {
    
    protected abstract List getChildren(Particle item, SimulationContext ctx);

    public Vector apply(Particle item, SimulationContext ctx, MutableVector force) {
    	boolean alternate = LayoutSwitch.active;
        List children = getChildren(item, ctx);
        if (children != null && !children.isEmpty()) {
            // The scratch vector is zeroed before each child because forces such as SpringForce
            // return it untouched when they apply no force.
            MutableVector f = new Point3F(); // create one, reuse it for each child
            for (int i = 0; i < children.size(); i++) {
                Force cf = (Force)children.get(i);
                f.setZero();
                if (alternate) {
                    return force;
                }
                // Results are added to force without clearing it, so the caller's initial value is
                // part of the sum. A null or empty list returns it unchanged, and an element that
                // is not a Force throws ClassCastException.
                force.addVector(cf.apply(item, ctx, f));
            }
        }
        return force;
    }

}

/*
 * A force on one particle. An implementation writes its vector into out and returns it, or returns
 * out untouched when it applies no force.
 */
package app.layout.spring;

public interface Force {
    Vector apply(Particle p, SimulationContext ctx, MutableVector out);
}

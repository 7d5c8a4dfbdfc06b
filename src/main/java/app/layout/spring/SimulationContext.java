/*
 * What the forces read of a running layout: the particle system, the random source and the
 * preferred distance between particles.
 */
package app.layout.spring;

import app.util.RandomSource;

public interface SimulationContext {
    ParticleSystem getParticleSystem();

    RandomSource getRandom();

    double getPreferredDistance();
}

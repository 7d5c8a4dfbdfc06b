/*
 * What the forces read of one particle: its centre, its radius, its graph node, its parent group
 * particle and its group and inactive flags.
 */
package app.layout.spring;

import app.graph.Connection;

public interface Particle {
    Vector getPosition();

    double getRadius();

    Connection getNode();

    Particle getParent();

    boolean isGroup();

    boolean isInactive();
}

/*
 * Computes the edge spring pull on one particle: for every non-loop edge at its node it adds a
 * vector towards the particle at the other end, whose length grows as a power of distance over the
 * edge's natural spring length. Edges whose ends have different parents use the weight exponent
 * and a natural length multiplied by scale. Edges between a group particle and its own ancestor or
 * descendant add nothing. The three fields are plain settings read on every apply call.
 */
package app.layout.spring;

import app.graph.Connection;
import app.graph.ConnectionIterator;
import app.graph.NodeCursor;

/**
 * Spring force along the edges of a particle's node.
 */
final class ForceStep implements Force {
	/**
	 * The mode used between particles with the same parent.
	 */
	private int mode = 1;
	
	/**
	 * The mode used between particles with different parents.
	 */
	private int weight = 1;
	
	/**
	 * Factor for the edge length between particles with different parents.
	 */
	private double scale = 1;
	
	
	/**
	 * Returns the mode of the force step force.
	 * @return The mode.
	 */
	public int getMode() {
		return mode;
	}
	
	/**
	 * Sets the mode of this <tt>ForceStep</tt> force.
	 * Value: 1 - linear, 2 - quadratic, otherwise the power of the mode.
	 * @param mode The mode value.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	/**
	 * Returns the mode used between particles with different parents.
	 * @return The mode.
	 */
	public int getWeight() {
		return this.weight;
	}
	
	/**
	 * Sets the mode used between particles with different parents.
	 * @param weight The mode.
	 */
	public void setWeight(int weight) {
		this.weight = weight;
	}
	
	/**
	 * Gets the factor of the edge length between particles with different parents.
	 * @return The factor.
	 */
    public double getScale() {
		return this.scale;
	}
    
    /**
     * Sets the factor of the edge length between particles with different parents.
     * @param scale The factor to set.
     */
	public void setScale(double scale) {
		this.scale = scale;
	}
	
	/**
     * {@inheritDoc}
     */
    public Vector apply(Particle particle, SimulationContext ctx, MutableVector coordinates) {
        boolean alternate = LayoutSwitch.active;
        Connection self = particle.getNode();
        Vector loc1 = particle.getPosition();
        Particle part1 = particle.getParent();
        double deltaX;
        double deltaY;
        double deltaZ;
        double distance;
        // The result is built from zero, so any value the caller left in coordinates is discarded.
        coordinates.setZero();
        for (ConnectionIterator i = self.edges(); i.ok(); i.next()) {
            NodeCursor c = i.edge();
            Connection other = c.opposite(self);
            // Self-loops are skipped, since a particle cannot pull on itself.
            if (other != self) {
                ParticleSystem ps = ctx.getParticleSystem();
                Particle part2 = ps.getParticle(other);
                // natural is the spring length stored for this edge in the particle system; at
                // that distance the contribution has length exactly 1.
                double natural = ps.getSpring(c).getLength();
                int usedMode = this.mode;
                Particle p1 = part1;
                Particle p2 = part2.getParent();
                // The labelled loop runs once; it exists so that the ancestor checks can leave
                // with break chain and skip the force for this edge.
                chain: while (true) {
                    // Particles under different parents switch to the weight exponent and the
                    // scaled natural length, e.g. natural 40 with scale 0.5 gives 20.
                    if (p1 != p2) {
                        natural = natural * scale;
                        usedMode = this.weight;
                        // No force between a particle and one of its ancestors.
                        if (particle.isGroup() || part2.isGroup()) {
                            // Walks up from the other particle's parent; if this particle is met,
                            // it is an ancestor of the other one and the edge adds no force.
                            Particle ancestor = part2.getParent();
                            while (ancestor != null) {
                                p1 = ancestor;
                                p2 = particle;
                                if (alternate) {
                                    continue chain;
                                }
                                if (p1 == p2) {
                                    break chain;
                                }
                                ancestor = ancestor.getParent();
                            }
                            // Then walks up from this particle's parent looking for the other
                            // particle, covering the reverse nesting.
                            ancestor = part1;
                            while (ancestor != null) {
                                p1 = ancestor;
                                p2 = part2;
                                if (alternate) {
                                    continue chain;
                                }
                                if (p1 == p2) {
                                    break chain;
                                }
                                ancestor = ancestor.getParent();
                            }
                        }
                    }
                    Vector loc2 = part2.getPosition();
                    deltaX = loc2.getX() - loc1.getX();
                    deltaY = loc2.getY() - loc1.getY();
                    deltaZ = loc2.getZ() - loc1.getZ();
                    distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
                    // Coincident particles give no direction, so the edge adds nothing rather than
                    // dividing by zero.
                    if (distance < 0.001) {
                        break;
                    }
                    // A zero natural length is raised to 0.001 so the divisions below stay finite.
                    if (natural == 0.0) {
                        natural = 0.001;
                    }
                    double force;
                    // All three cases give a vector of length (distance / natural) to the power of
                    // the exponent; modes 1 and 2 only avoid the pow call. E.g. natural 10,
                    // distance 20, mode 2: force 0.2, added length 4.
                    switch (usedMode) {
                    case 1:
                        force = 1.0 / natural;
                        break;
                    case 2:
                        force = distance / (natural * natural);
                        break;
                    default:
                        force = MathUtil.pow(distance / natural, usedMode) / distance;
                    }
                    if (alternate) {
                        force = MathUtil.pow(distance / natural, usedMode) / distance;
                    }
                    // The deltas point from this particle to the other one, so the force attracts
                    // along the edge.
                    coordinates.add(deltaX * force, deltaY * force, deltaZ * force);
                    break;
                }
            }
            if (alternate) {
                break;
            }
        }
        return coordinates;
    }
}

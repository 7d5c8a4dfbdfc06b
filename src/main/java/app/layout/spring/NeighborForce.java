/*
 * Pulls a group node's particle towards the particle of each child node in its grouping, adding
 * one vector per child to coordinates without clearing it first. The grouping is read from the
 * shared GroupForces object. Particles of non-group nodes, or all particles when no grouping is
 * set, get coordinates back unchanged.
 */
package app.layout.spring;

import app.graph.Connection;
import app.graph.ListCell;
import app.layout.grouping.Grouping;

/**
 * The <tt>NeighborForce</tt> class pulls the particle of a group node
 * towards the particles of its child nodes.
 */
final class NeighborForce implements Force {
	/**
	 * Provides the grouping of the graph.
	 */
	private final GroupForces outer;

    NeighborForce(GroupForces outer) {
		this.outer = outer;
	}

	/** 
     * {@inheritDoc}
     */
    public Vector apply(Particle particle, SimulationContext ctx, MutableVector coordinates) {
    	boolean alternate = LayoutSwitch.active;
    	Grouping grouping = outer.grouping;
    	Connection node = particle.getNode();
		if ( grouping == null || !grouping.isGroupNode(node) ) {
			// Nothing to do if the particle's node is no group node.
			return coordinates;
		}
		Vector loc1 = particle.getPosition();
		ParticleSystem ps = ctx.getParticleSystem();
		// The particle's radius serves as the natural length for every child pull.
		double size = particle.getRadius(); 
		double deltaX;
		double deltaY;
		double deltaZ;
		double distance;
		ListCell childCell = grouping.getChildren(node).firstCell();
		while (childCell != null) {	
			Connection child = (Connection)childCell.getInfo();
			Particle p2 = ps.getParticle(child);
			Vector loc2 = p2.getPosition();
			deltaX = loc2.getX() - loc1.getX();
	        deltaY = loc2.getY() - loc1.getY();
	        deltaZ = loc2.getZ() - loc1.getZ();
	        distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
	        
	        // Leave forces at zero when the particles are too close.
	        if ( !(distance < 0.001) ) {
	        	// mode is fixed at 1, so only the linear case runs: each child adds delta / size,
	        	// a vector of length distance / size. E.g. radius 5 and a child 20 away add length
	        	// 4.
	        	int mode = 1;
		        // A zero radius becomes 0.001 for all remaining children, so the division stays
		        // finite.
		        if ( size == 0 ) { size = 0.001; }
		        double force;
		        // 1 = linear, 2 = quadratic, otherwise the power of the mode.
		        switch (mode) {
		        	case 1: force = 1 / size; break;
		        	case 2: force = distance / (size * size); break;
		        	default: force = MathUtil.pow(distance / size, mode) / distance;
		        }
		        if (alternate) {
		        	force = MathUtil.pow(distance / size, mode) / distance;
		        }
		        coordinates.add(deltaX * force, deltaY * force, deltaZ * force);
	        }
	        childCell = childCell.next();
	        if (alternate) {
	        	break;
	        }
	    }
		return coordinates;
	}
}

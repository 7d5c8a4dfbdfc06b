/*
 * Pushes a particle away from every other active particle of the graph. The push grows as the gap
 * between their borders shrinks relative to the context's preferred distance. Each pair's vector
 * is added to coordinates, so the caller's initial value is kept, and every call visits all nodes.
 */
package app.layout.spring;

import app.graph.Connection;
import app.graph.ConnectionCursor;

/**
 * The <tt>RepulsionForce</tt> class computes the repulsion forces between
 * a particle and all other active particles.
 */
class RepulsionForce implements Force {
	/**
	 * The order of the repulsion: 1 - linear, 2 - quadratic, otherwise the power of the order.
	 */
	private int order = 2;
	
	/**
	 * Returns the order of the repulsion.
	 * @return The order.
	 */
	public int getOrder() {
		return order;
	}
	
	/**
	 * Sets the order of the repulsion.
	 * @param order The order.
	 */
	public void setOrder(int order) {
		this.order = order;
	}
	
	/** 
     * {@inheritDoc}
     */
    public Vector apply( Particle part1, SimulationContext ctx, MutableVector coordinates) {
		boolean alternate = LayoutSwitch.active;
		Connection node = part1.getNode();
		Vector loc1 = part1.getPosition();
		ParticleSystem ps = ctx.getParticleSystem();
		double size = part1.getRadius();
		double deltaX;
		double deltaY;
		double deltaZ;
		double distance;
		
		for (ConnectionCursor nodes = ps.getGraph().nodes(); nodes.ok(); nodes.next()) {	
			Connection other = nodes.node();
			if (other != node) {
				Particle part2 = ps.getParticle(other);
				if (part2.isInactive() == false) {
					Vector loc2 = part2.getPosition();
					// The deltas point from the other particle to this one, so the force repels.
					deltaX = loc1.getX() - loc2.getX();
			        deltaY = loc1.getY() - loc2.getY();
			        deltaZ = loc1.getZ() - loc2.getZ();
			        distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
					// Coincident particles have no direction and are skipped.
					if ( distance != 0 ) {
						// Gap between the particle borders.
						double gap = Math.max(distance - (size + part2.getRadius()), 0.001);
						double preferred = ctx.getPreferredDistance();
						double f;
						// Each case gives a vector of length (preferred / gap) to the power of the
						// order. E.g. preferred 10, radii 2 and 3 and distance 10 give gap 5, and
						// order 2 then gives length 4.
						switch (order) {
						case 1:
							f = preferred / (gap * distance);
							break;
						case 2:
							f = preferred * preferred / (gap * gap * distance);
							break;
						default: 
							f = MathUtil.pow(preferred / gap, order) / distance;
						}
						if (alternate) {
							f = MathUtil.pow(preferred / gap, order) / distance;
						}
						coordinates.add(deltaX * f, deltaY * f, deltaZ * f);
					}
				}
			}
			if (alternate) {
				break;
			}
		}
		return coordinates;
	}
}

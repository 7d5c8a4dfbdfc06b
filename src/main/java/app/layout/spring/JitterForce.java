/*
 * Replaces coordinates with a random vector, drawing each axis separately from the context's
 * random source.
 */
package app.layout.spring;

/**
 * The <tt>JitterForce</tt> class sets a random force with each
 * component between -1 and 1.
 */
class JitterForce implements Force {
	
	
	/**
     * {@inheritDoc}
     */
    public Vector apply(Particle particle, SimulationContext ctx, MutableVector coordinates) {	
    	// set overwrites rather than adds, so the incoming contents are lost.
    	coordinates.set( ctx.getRandom().nextInRange(-1.0, 1.0), ctx.getRandom().nextInRange(-1.0, 1.0), ctx.getRandom().nextInRange(-1.0, 1.0));
    	
		return coordinates;
	}
}

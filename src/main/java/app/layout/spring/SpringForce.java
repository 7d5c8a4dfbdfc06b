/*
 * Pulls a particle in the plane towards an anchor point once it is farther away than length minus
 * stiffness, with the y axis weighted by length / damping. The four settings are plain fields read
 * on every apply call. The anchor is kept as the object passed in.
 */
package app.layout.spring;

/**
 * The <tt>SpringForce</tt> class pulls a particle towards an anchor point
 * once its distance to the anchor exceeds the length minus the stiffness.
 * The y distance is scaled by length / damping.
 */
public class SpringForce implements Force {
	/**
	 * The spring stiffness.
	 */
	private double stiffness = 0.0;
	
	/**
	 * The spring length.
	 */
	private double length = 0.0;
	
	/**
	 * The damping; damping / length scales the y direction.
	 */
	private double damping = 0.0;
	
	/**
	 * The point in the layout that the spring is attached to. 
	 */
	private Vector anchor = new Point3F();
	
	/**
	 * Creates a new spring force with zero stiffness and zero length.
	 */
	public SpringForce() { }
	
	/**
	 * Creates a new spring force with the given anchor, stiffness,
	 * spring length and damping.
	 * @param anchor the anchor point to which the spring attaches
	 * @param stiffness the spring stiffness
	 * @param length the spring length
	 * @param damping the damping
	 */
	public SpringForce(Vector anchor, double stiffness, double length, double damping) {
		this.stiffness = stiffness;
		this.length = length;
		this.damping = damping;
		this.anchor = anchor;
	}
	
	/**
	 * Returns the spring stiffness.
	 * @return The stiffness.
	 */
	public double getStiffness() {
		return stiffness;
	}
	
	/**
	 * Sets the spring stiffness.
	 * @param stiffness the stiffness to set.
	 */
	public void setStiffness(double stiffness) {
		this.stiffness = stiffness;
	}
	
	/**
	 * Returns the spring length.
	 * @return The selected spring length.
	 */
	public double getLength() {
		return length;
	}
	
	/**
	 * Sets the spring length for the spring force.
	 * @param length The specified spring length to set.
	 */
	public void setLength(double length) {
		this.length = length;
	}
	
	/**
	 * Returns the damping factor of the spring force.
	 * @return The damping factor.
	 */
	public double getDamping() {
		return damping;
	}
	
	/**
	 * Sets the damping factor for the spring force.
	 * @param damping The damping factor to set.
	 */
	public void setDamping(double damping) {
		this.damping = damping;
	}
	
	/**
     * Return the anchor point to which this spring is connected.
     * @return the anchor point
     */
    public Vector getAnchor() {
        return anchor;
    }

    /**
     * Set the anchor point to which this spring is connected.
     * @param a the anchor point
     */
    public void setAnchor(Vector a) {
        anchor = a;
    }
    
    /**
     * {@inheritDoc}
     */
    public Vector apply(Particle particle, SimulationContext ctx, MutableVector coordinates) {	
		Vector position = particle.getPosition();
		// ratio is used twice: deltaY is divided by it before measuring distance, and the y
		// component is multiplied by it again afterwards. As a result, only the trigger distance
		// and the pull strength see the stretched y axis.
		double ratio = damping / length;
		// The difference vector of the current particle to its anchor, y scaled.
		double deltaX = anchor.getX() - position.getX();
		double deltaY = (anchor.getY() - position.getY()) / ratio;
		double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
		// rest is the distance at which the pull starts; stiffness both shortens it and divides
		// the excess.
		double rest = length - stiffness;
        // There is no pull when stiffness or rest is not positive, or when the particle is within
        // rest; coordinates then come back as passed in, not zeroed.
        if (!(stiffness <= 0.0) && !(rest <= 0.0) && !(distance < rest)) {
        	// alpha grows linearly with the excess. E.g. length 10, stiffness 2, damping 10 give
        	// ratio 1 and rest 8; an anchor 12 away in x gives alpha 2 and force x 2.
        	double alpha = (distance - rest) / stiffness;
        	coordinates.setX(deltaX / distance * alpha);
        	coordinates.setY(deltaY / distance * alpha * ratio);
        	// The force is planar, so z is cleared.
        	coordinates.setZ(0.0);
            return coordinates;
        }
		return coordinates;
	}
}

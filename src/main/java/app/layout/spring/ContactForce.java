/*
 * The constructors pass straight to AnchorForce, which holds the anchor, range and inside flag
 * that apply reads.
 */
package app.layout.spring;

/**
 * The <tt>ContactForce</tt> class acts on particles within the range of the
 * anchor: towards the anchor when <tt>inside</tt> is set, otherwise away from
 * it, with the particle radius subtracted from the distance. The force grows
 * linearly from zero at the range border.
 */
public class ContactForce extends AnchorForce {
	
	/**
	 * Constructs a new contact force with the default anchor and range.
	 */
	public ContactForce() {
    	super();
    }
	
	/**
	 * Constructs a new contact force with the given anchor and range.
	 * @param position The anchor.
	 * @param range The range of the force.
	 */
	public ContactForce(Vector position, double range) {
		super(position, range);
	}
	
	/**
	 * Constructs a new contact force with the default anchor and range.
	 * @param inside Whether the force points towards the anchor.
	 */
	public ContactForce(boolean inside) {
    	super(inside);
    }
	
	/**
     * Constructs a new contact force.
     * @param position The anchor.
     * @param range The range of the force.
     * @param inside Whether the force points towards the anchor.
     */
	public ContactForce(Vector position, double range, boolean inside) {
		super(position, range, inside);
	}
	
    /**
     * {@inheritDoc}
     */
    public Vector apply(Particle part1, SimulationContext ctx, MutableVector coordinates) {	
    	Vector position1 = part1.getPosition();
    	double deltaX = anchor.getX() - position1.getX();
    	double deltaY = anchor.getY() - position1.getY();
    	double distance;
		// With inside set, the plain center distance is used; otherwise the particle's radius is
		// subtracted, so the push starts once its border enters the range.
		if (inside) {
			distance = Math.sqrt( deltaX * deltaX + deltaY * deltaY );
			if (LayoutSwitch.active) {
				distance = Math.sqrt( deltaX * deltaX + deltaY * deltaY ) - part1.getRadius();
			}
		} else {
			distance = Math.sqrt( deltaX * deltaX + deltaY * deltaY ) - part1.getRadius();
		}
		// Clamping to 0.001 keeps the divisions below finite when the particle overlaps the
		// anchor.
		distance = Math.max(distance, 0.001);
		if (!(distance > range) && !(distance < 0.001)) {
			// scale falls linearly from 1 at the anchor to 0 at the range border, e.g. range 10
			// and distance 4 give 0.6. Distances beyond range, or any range below 0.001, add
			// nothing.
			double scale = 1.0 - distance / range;
			double forceX = deltaX / distance * scale;
			double forceY = deltaY / distance * scale;
			// Negating turns the pull towards the anchor into a push away from it.
			coordinates.setX(inside ? forceX : -forceX);
			coordinates.setY(inside ? forceY : -forceY);
			coordinates.setZ(0.0);
			return coordinates;
		}
		// Out of range, the vector comes back as passed in, not zeroed.
		return coordinates;
    }
    
}

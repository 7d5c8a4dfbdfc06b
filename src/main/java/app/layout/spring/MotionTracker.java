/*
 * update is the only mutator. Each call shifts current into previous and refreshes cosine, while
 * angle keeps the cosine from the call before.
 */
package app.layout.spring;

/**
 * Utility class for keeping track of the last two motion vectors
 * and the cosine of the angle between them.
 */
public class MotionTracker {
    
    private MutableVector current = new Point3F();
    private MutableVector previous = new Point3F();
    
    private double cosine;
    // The cosine before the last update.
    private double angle;
    
    public double getAngle() {
		return angle;
	}
    
    /**
     * Returns the tracker's own vector, which the next update overwrites in place; getCurrent does
     * the same.
     */
    public Vector getPrevious() {
		return previous;
	}
    
    /**
     * Stores the given vector as the current one, keeps the former current
     * vector as the previous one and recomputes the cosine between them.
     * @param loc2 the new vector.
     */
    public void update(Vector loc2) {
        // Components are copied, so the tracker never keeps a reference to the caller's vector.
        previous.setX(current.getX());
        previous.setY(current.getY());
        previous.setZ(current.getZ());
        current.setX(loc2.getX());
        current.setY(loc2.getY());
        current.setZ(loc2.getZ());
        recomputeCosine();
    }

    private void recomputeCosine() {
        angle = cosine;
        double currentLength = current.length();
        double previousLength = previous.length();
        // A zero-length vector has no direction, so the cosine is set to 0 instead of dividing by
        // zero.
        if (currentLength == 0 || previousLength == 0) {
            cosine = 0;
        } else {
            // E.g. (1,0,0) against (0,2,0) gives 0, and against (-3,0,0) gives -1.
            cosine = (current.getX() * previous.getX() + current.getY() * previous.getY()
                    + current.getZ() * previous.getZ()) / (currentLength * previousLength);
        }
    }
    
    public Vector getCurrent() {
        return current;
    }
    
    public double getCosine() {
        return cosine;
    }
    
    /**
     * Returns the same value as getAngle.
     */
    public double getAngleCopy() {
        return angle;
    }
    
}

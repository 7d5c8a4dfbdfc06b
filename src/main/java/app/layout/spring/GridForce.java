/*
 * Looks up the grid for the context's particle system and finds the cell under the particle's x
 * and y. From that cell it runs three force passes, in this order, into the same force vector.
 */
package app.layout.spring;

import app.layout.spring.grid.Grid;
import app.layout.spring.grid.GridCell;

/**
 * Applies the grid based forces to a particle, starting from the grid cell
 * at the particle's position.
 */
class GridForce extends ForceApplier {

    private final GridForces outer;
    
    private GridForce(GridForces outer) {
        super(outer, null);
        this.outer = outer;
    }
    
	protected void compute(Particle particle, SimulationContext ctx, MutableVector force) {		
		Vector loc1 = particle.getPosition();
		Grid ds = GridSupport.getGrid(ctx.getParticleSystem());
		GridCell bounds = ds.getCell( loc1.getX(), loc1.getY() );
		applyExcludingSelf(particle, force, bounds, loc1);
		applyToRelatedEdges(particle, force, ds, bounds, loc1);
		applyToEdgePair(particle, force, ds, bounds, loc1);
	}

    /**
     * The marker is ignored; this constructor only delegates to the private one.
     */
    GridForce(GridForces outer, AccessMarker marker) {
        this(outer);
    }
}

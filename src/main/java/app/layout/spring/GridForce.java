/*
 * Looks up the grid for the context's particle system and finds the cell under the particle's x
 * and y. From that cell it runs three force passes, in this order, into the same force vector.
 */
package app.layout.spring;

import app.layout.spring.grid.CellGrid;
import app.layout.spring.grid.Cell;

/**
 * Applies the grid based forces to a particle, starting from the grid cell
 * at the particle's position.
 */
class GridForce extends ForceApplier {

    private final GridForces outer;
    
    private GridForce(GridForces outer) {
        super(outer);
        this.outer = outer;
    }
    
	protected void compute(NodeLayout particle, LayoutContext ctx, Vector3 force) {		
		Vector loc1 = particle.getPosition();
		CellGrid ds = GridSupport.getGrid(ctx.getParticleSystem());
		Cell bounds = ds.getCell( loc1.getX(), loc1.getY() );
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

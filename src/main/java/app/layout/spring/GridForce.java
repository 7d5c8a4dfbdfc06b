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
		Vector position = particle.getPosition();
		CellGrid grid = GridSupport.getGrid(ctx.getParticleSystem());
		Cell cell = grid.getCell( position.getX(), position.getY() );
		applyExcludingSelf(particle, force, cell, position);
		applyToAdjacentCells(particle, force, grid, cell, position);
		applyToSurroundingCellsOrMasses(particle, force, grid, cell, position);
	}

    /**
     * The marker is ignored; this constructor only delegates to the private one.
     */
    GridForce(GridForces outer, AccessMarker marker) {
        this(outer);
    }
}

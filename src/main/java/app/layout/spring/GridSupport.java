/*
 * Builds the grid of a particle system: the particle centres bucketed into square cells of
 * CELL_SIZE, starting at the smallest x and y. The grid is built anew on each call.
 */
package app.layout.spring;

import app.graph.NodeIterator;
import app.layout.spring.grid.CellGrid;

final class GridSupport {
    static final double CELL_SIZE = 100;

    static CellGrid getGrid(ParticleSystem ps) {
        double minX = 0;
        double minY = 0;
        double maxX = 0;
        double maxY = 0;
        boolean first = true;
        for (NodeIterator c = ps.getGraph().nodes(); c.ok(); c.next()) {
            Vector p = ps.getParticle(c.node()).getPosition();
            minX = first ? p.getX() : Math.min(minX, p.getX());
            minY = first ? p.getY() : Math.min(minY, p.getY());
            maxX = first ? p.getX() : Math.max(maxX, p.getX());
            maxY = first ? p.getY() : Math.max(maxY, p.getY());
            first = false;
        }
        CellGrid grid = new CellGrid(minX, minY, CELL_SIZE,
                (int) ((maxY - minY) / CELL_SIZE) + 1, (int) ((maxX - minX) / CELL_SIZE) + 1);
        for (NodeIterator c = ps.getGraph().nodes(); c.ok(); c.next()) {
            Vector p = ps.getParticle(c.node()).getPosition();
            grid.add(c.node(), p.getX(), p.getY(), p.getZ());
        }
        return grid;
    }
}

/*
 * Base for repulsion calculations that add a push away from nearby nodes or grid cells into an
 * output vector. prepare must run first: it caches the context's layout map, which lookup reads,
 * and then calls the subclass's compute. The apply helpers pick which nodes or cells take part,
 * either node by node or, for compact cells, as one mass at the cell centre. All of them end in
 * addRepulsion, which scales each push by the owning layout's repulsion and exponent.
 */
package app.layout.spring;

import java.util.List;

/**
    * Repulsion between a node and other nodes or grid cells.
    */
    abstract class ForceApplier {

        private final ForceDirectedLayout owner; //outer class
        /**
         * Set on every prepare call; lookup dereferences it, so it needs a prepare call first.
         */
        protected LayoutMap positions;

        ForceApplier(ForceDirectedLayout outerClass) {
            owner = outerClass;
        }

        void prepare(NodeLayout n, LayoutContext ctx, Vector3 out) {
            positions = ctx.getLayoutMap();
            compute(n, ctx, out);
        }

        //repulsion from the other nodes of the node's own cell
        void applyExcludingSelf(final NodeLayout nl, Vector3 out,
                                    final app.layout.spring.grid.Cell self, final Position3 center) {
            // The node itself is removed so it is not repelled by its own position.
            app.graph.NodeList p = new app.graph.NodeList(self.getNodes().nodes());
            p.remove(nl.getNode());

            applyToNodes(nl, out, p, center);
        }

        void applyToAdjacentCells(final NodeLayout nl, Vector3 out, app.layout.spring.grid.CellGrid grid,
                                     app.layout.spring.grid.Cell cell, final Position3 v) {
            // Each adjacent cell acts through its individual nodes.
            List<app.layout.spring.grid.WeightedCell> rel = grid.getAdjacent(cell);
            
            for (int i2 = 0; i2 < rel.size(); i2++) {
                final app.layout.spring.grid.WeightedCell other = rel.get(i2);
                applyToNodes(nl, out, other.getNodes(), v);
            }
        }

        void applyToNodes(final NodeLayout n, Vector3 out, List<app.graph.Connection> nodes,
                              final Position3 v) {
            for (int i = 0; i < nodes.size(); i++) {
                final app.graph.Connection cur = nodes.get(i);

                final NodeLayout gl = lookup(cur);
                applyRepulsion(n, out, v, gl);
            }
        }

        void applyRepulsion(final NodeLayout n, Vector3 out, final Position3 pos1,
                                final NodeLayout other) {
            // Ignored nodes give no push.
            if (other.isIgnored()) {
                return;
            }

            final Position3 pos2 = other.getPosition();

            // The delta runs from the other node to this one, so the push points away from it; the
            // other node's radius is the extra length and the force is 1.
            addRepulsion(pos1.getX() - pos2.getX(),
                    pos1.getY() - pos2.getY(),
                    pos1.getZ() - pos2.getZ(),
                    other.getRadius(), 1,
                    n, out);
        }

        void addRepulsion(final double xDelta, final double yDelta, final double zDelta, final double len,
                                                          final int force, final NodeLayout sn,
                                          Vector3 out) {
            // Coincident points have no direction and are skipped.
            double dist = Math.sqrt(xDelta * xDelta + yDelta * yDelta + zDelta * zDelta);
            if (dist == 0) {
                return;
            }

            // x is the gap between the two surfaces, floored at 0.001, so overlapping nodes give a
            // large but finite push.
            double x = Math.max(dist - (sn.getRadius() + len), 0.001);
            // Dividing by dist turns the delta into a unit direction, so the push has size force *
            // (repulsion / x)^exponent; e.g. delta (3, 4, 0), both radii 1, repulsion 6 and
            // exponent 2 give x = 3, size 4 and an added (2.4, 3.2, 0).
            final double multiplier = force * MathUtil.pow(ForceDirectedLayout.getRepulsion(owner) / x,
                    ForceDirectedLayout.getRepulsionExponent(owner)) / dist;

            out.add(multiplier * xDelta, multiplier * yDelta, multiplier * zDelta);

        }

        void applyToSurroundingCells(final NodeLayout l, Vector3 out, app.layout.spring.grid.CellGrid grid,
                                 app.layout.spring.grid.Cell cell, final Position3 v) {
            // Like applyToAdjacentCells, but over the surrounding cells instead of the adjacent
            // ones.
            List<app.layout.spring.grid.WeightedCell> rel = grid.getSurrounding(cell);
            
            for (int i2 = 0; i2 < rel.size(); i2++) {
                final app.layout.spring.grid.WeightedCell other = rel.get(i2);
                applyToNodes(l, out, other.getNodes(), v);
            }
        }

        void applyToSurroundingCellsOrMasses(final NodeLayout l, Vector3 out, app.layout.spring.grid.CellGrid grid,
                                 app.layout.spring.grid.Cell cell, final Position3 v) {
            List<app.layout.spring.grid.WeightedCell> rel = grid.getSurrounding(cell);
            
            for (int i2 = 0; i2 < rel.size(); i2++) {
                final app.layout.spring.grid.WeightedCell other = rel.get(i2);

                //spread-out cells act through their nodes, the others as a whole
                if (other.getSpread() > other.getThreshold()) {
                    applyToNodes(l, out, other.getNodes(), v);
                } else {
                    applyCellMass(l, out, other, v);
                }
            }

        }

        private void applyCellMass(final NodeLayout l, Vector3 out, app.layout.spring.grid.WeightedCell cell, Position3 v) {
            // Empty cells give no push.
            if (cell.getMass() == 0) {
                return;
            }

            // The cell centre stands in for its nodes, with a fixed extra length of 15 and the
            // cell's mass as force, so a cell of mass 3 pushes three times as hard as one node at
            // the same gap.
            addRepulsion(v.getX() - cell.getCenterX(), v.getY() - cell.getCenterY(),
                    v.getZ() - cell.getCenterZ(), 15, cell.getMass(),
                    l, out);
        }

        void applyToAllCells(NodeLayout n, Vector3 out, app.layout.spring.grid.CellGrid grid,
                                 app.layout.spring.grid.Cell cell, Position3 v) {
        	// Every cell in the grid except the given cell pushes as one mass, whatever its spread; each cell
        	// is cast to WeightedCell.
        	app.layout.spring.grid.Cell[][] rows = grid.getCells();

            for (int i = 0; i < rows.length; i++) {
                app.layout.spring.grid.Cell[] cols = rows[i];

                for (int j = 0; j < cols.length; j++) {
                    app.layout.spring.grid.WeightedCell other = (app.layout.spring.grid.WeightedCell) cols[j];

                    if (other == cell) {
                        //skip analysis of self
                        continue;
                    }

                    applyCellMass(n, out, other, v);
                }
            }
        }

        /**
         * Reads the map cached by prepare.
         */
        NodeLayout lookup(app.graph.Connection cur) {
            return positions.getNodeLayout(cur);
        }

        /**
         * Subclasses add their repulsion into out; prepare calls this after setting positions.
         */
        protected abstract void compute(NodeLayout n, LayoutContext ctx, Vector3 out);

    }

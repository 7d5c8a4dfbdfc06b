/*
 * The package's forces as one force modifier of the relaxation step. CompositeForce sums the edge
 * springs (ForceStep), the repulsion of the other particles (RepulsionForce), the factory's group
 * pull and the forces of the settings; a particle that sits on another one, which none of these
 * separates, also gets a JitterForce. On a graph with a table, SpringForceModel pulls a node with
 * a cell along one axis toward the positions of the columns beside its column (along the other
 * axis, of the rows beside its row), over the GridModel of the table's columns, rows and
 * Table.CELL_KEY assignments. The sum stays in the plane.
 */
package app.layout.spring;

import app.graph.NodeIterator;
import app.graph.NodeMap;
import app.layout.grid.CellAssignment;
import app.layout.grid.Column;
import app.layout.grid.Row;
import app.layout.grid.Table;

import java.util.ArrayList;
import java.util.List;

class ParticleForces extends CompositeForce implements ForceModifier {
    private final List forces = new ArrayList();
    private final List jittered;
    private final GridModel grid;
    private final SpringForceModel gridForce;

    ParticleForces(LayoutGraph g, Force factoryForce, List moreForces) {
        forces.add(new ForceStep());
        forces.add(new RepulsionForce());
        forces.add(factoryForce);
        forces.addAll(moreForces);
        jittered = new ArrayList(forces);
        jittered.add(new JitterForce());
        Table table = Table.getTable(g);
        grid = table == null ? null : new GridModel(
                (Column[]) table.getColumns().toArray(new Column[0]),
                (Row[]) table.getRows().toArray(new Row[0]));
        gridForce = grid == null ? null : new SpringForceModel(grid);
        NodeMap cells = g.getDataProvider(Table.CELL_KEY);
        for (NodeIterator c = g.nodes(); grid != null && c.ok(); c.next()) {
            if (cells.get(c.node()) instanceof CellAssignment) {
                grid.assign(g.getNode(c.node()), (CellAssignment) cells.get(c.node()));
            }
        }
    }

    protected List getChildren(Particle p, SimulationContext ctx) {
        Vector at = p.getPosition();
        for (NodeIterator c = ctx.getParticleSystem().getGraph().nodes(); c.ok(); c.next()) {
            Vector other = ctx.getParticleSystem().getParticle(c.node()).getPosition();
            if (c.node() != p.getNode() && other.getX() == at.getX() && other.getY() == at.getY()
                    && other.getZ() == at.getZ()) {
                return jittered;
            }
        }
        return forces;
    }

    public Position3 springForce(NodeLayout n, LayoutContext ctx, Vector3 out) {
        apply(n, ctx, out);
        if (grid != null && grid.getCell(n) != null) {
            Point3F f = new Point3F();
            gridForce.computeForce(n, ctx, f);
            out.addVector(f);
        }
        out.setZ(0);
        return out;
    }
}

/*
 * The factory's force: the composite of the group pull (NeighborForce) with the grouping the
 * factory's stages stored; without one it has no children, so out comes back unchanged.
 */
package app.layout.spring;

import java.util.Collections;
import java.util.List;

class FactoryForce extends CompositeForce {
    private final LayoutFactory factory;
    private final GroupForces forces = new GroupForces(null);
    private final List children = Collections.singletonList(new NeighborForce(forces));

    FactoryForce(LayoutFactory factory) {
        this.factory = factory;
    }

    protected List getChildren(Particle item, SimulationContext ctx) {
        forces.grouping = LayoutFactory.getGraph(factory);
        return forces.grouping == null ? null : children;
    }
}

/*
 * The factory's force: pulls a group particle towards its children (NeighborForce) with the
 * grouping the factory's stages stored; without one, out comes back unchanged.
 */
package app.layout.spring;

class FactoryForce implements Force {
    private final LayoutFactory factory;
    private final GroupForces forces = new GroupForces(null);
    private final NeighborForce pull = new NeighborForce(forces);

    FactoryForce(LayoutFactory factory) {
        this.factory = factory;
    }

    public Vector apply(Particle p, SimulationContext ctx, MutableVector out) {
        forces.grouping = LayoutFactory.getGraph(factory);
        return pull.apply(p, ctx, out);
    }
}

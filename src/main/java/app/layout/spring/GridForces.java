/*
 * The grid repulsion as a force modifier of the relaxation step: a node is pushed away from the
 * nodes of its own and the adjacent grid cells, and from compact surrounding cells as a whole.
 */
package app.layout.spring;

class GridForces extends ForceDirectedLayout implements ForceModifier {
    private final GridForce force = new GridForce(this, null);

    public Position3 springForce(NodeLayout n, LayoutContext ctx, Vector3 out) {
        force.prepare(n, ctx, out);
        return out;
    }
}

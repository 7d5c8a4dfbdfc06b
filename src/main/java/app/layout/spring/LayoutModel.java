/*
 * Moves nodes for the relaxation step: a node goes by its summed force times (1 - inertia), so a
 * node of inertia 1 stays put, but by at most the preferred edge length per step, so that the push
 * between overlapping nodes (whose gap the repulsion floors at 0.001) cannot throw a node away. It
 * also holds the layout map of the current run.
 */
package app.layout.spring;

public class LayoutModel {
    private LayoutMap layoutMap;

    public LayoutModel(LayoutMap layoutMap) {
        this.layoutMap = layoutMap;
    }

    public LayoutMap getLayoutMap() {
        return layoutMap;
    }

    void setLayoutMap(LayoutMap layoutMap) {
        this.layoutMap = layoutMap;
    }

    /** d receives the displacement that is added to the node's position. */
    void move(NodeLayout n, LayoutContext ctx, Vector3 d) {
        Point3F f = n.getForce();
        double free = 1 - n.getInertia();
        double step = f.length() * free;
        if (step > ctx.getPreferredLength()) {
            free *= ctx.getPreferredLength() / step;
        }
        d.set(f.getX() * free, f.getY() * free, f.getZ() * free);
        n.getPosition().add(d);
    }
}

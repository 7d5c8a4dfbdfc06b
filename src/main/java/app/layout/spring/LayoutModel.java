/*
 * Moves nodes for the relaxation step: a node goes by its summed force times (1 - inertia), so a
 * node of inertia 1 stays put. It also holds the layout map of the current run.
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
        d.set(f.getX() * free, f.getY() * free, f.getZ() * free);
        n.getPosition().add(d);
    }
}

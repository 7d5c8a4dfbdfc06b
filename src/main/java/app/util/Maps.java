/*
 * Free-standing maps, not owned by a graph.
 */
package app.util;

public final class Maps {
    private Maps() {
    }

    public static app.graph.DoubleMap createNodeMap() {
        return new app.graph.DoubleMap();
    }
}

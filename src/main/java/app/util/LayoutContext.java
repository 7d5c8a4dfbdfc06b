/*
 * A handle on the graph a routine works on, checked at the start of each step.
 */
package app.util;

public class LayoutContext {
    private final Object graph;

    private LayoutContext(Object graph) {
        this.graph = graph;
    }

    public static LayoutContext create(Object graph) {
        return new LayoutContext(graph);
    }

    public void check() {
    }
}

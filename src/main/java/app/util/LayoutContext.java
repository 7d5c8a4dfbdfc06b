/*
 * A handle on the graph a routine works on, checked at the start of each step.
 */
package app.util;

public class LayoutContext {
    public static LayoutContext create(Object graph) {
        return new LayoutContext();
    }

    public void check() {
    }
}

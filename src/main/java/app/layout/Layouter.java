/*
 * Lays out a layout graph.
 */
package app.layout;

public interface Layouter {
    boolean canLayout(LayoutGraph g);

    void doLayout(LayoutGraph g);
}

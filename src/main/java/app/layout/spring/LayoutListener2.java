/*
 * Callback pair that receives a graph view on attach and on detach.
 */
package app.layout.spring;

public interface LayoutListener2 {
    void onAttached(final app.layout.GraphView graph);

    void onDetached(final app.layout.GraphView graph);
}

/*
 * The incremental side of a spring layouter: graph changes arrive as queued tasks, and node
 * layouts and weights are looked up for the graph being laid out.
 */
package app.layout.spring;

public interface Layouter {
    void enqueue(Runnable task);

    NodeLayout getLayout(Object o);

    LayoutMap getWeightMap();
}

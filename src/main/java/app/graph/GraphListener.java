/*
 * Told of each change of a graph it is registered with.
 */
package app.graph;

public interface GraphListener {
    void onGraphEvent(GraphEvent evt);
}

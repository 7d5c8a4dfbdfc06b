/*
 * A graph that hands out node maps by key; LayoutGraph implements it.
 */
package app.layout;

public interface DataGraph {
    app.graph.NodeMap getMap(Object key);
}

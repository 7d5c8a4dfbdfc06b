/*
 * A node map, as the layout stages read it; app.graph.NodeMap implements it.
 */
package app.base;

public interface NodeMap {
    Object get(Object k);

    boolean getBool(Object k);
}

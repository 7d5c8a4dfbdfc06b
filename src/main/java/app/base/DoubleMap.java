/*
 * A settable node map, as the layout stages use it; app.graph.NodeMap implements it.
 */
package app.base;

public interface DoubleMap {
    Object get(Object k);

    void set(Object k, Object v);
}

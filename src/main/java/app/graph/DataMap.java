/*
 * A data provider whose values can be set.
 */
package app.graph;

public interface DataMap extends DataProvider {
    void set(Object k, Object v);
}

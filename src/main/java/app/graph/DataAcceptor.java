/*
 * Takes a value for a key.
 */
package app.graph;

public interface DataAcceptor {
    void setValue(Object k, Object v);
}

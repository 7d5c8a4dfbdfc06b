/*
 * Handles a pair of objects found to meet.
 */
package app.geom;

public interface Comparer {
    void handlePair(Object a, Object b);
}

/*
 * Anything whose items can be iterated; app.graph.PathList implements it.
 */
package app.base;

public interface NodeCollection {
    java.util.Iterator iterator();
}

/*
 * Anything that can list nodes.
 */
package app.graph;

public interface NodeSource {
    NodeIterator nodes();
}

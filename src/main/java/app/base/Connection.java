/*
 * A node, as the layout stages name it; app.graph.Connection implements it.
 */
package app.base;

public interface Connection {
}

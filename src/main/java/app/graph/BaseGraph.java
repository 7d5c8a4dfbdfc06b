/*
 * A graph, as a parameter type.
 */
package app.graph;

public interface BaseGraph {
}

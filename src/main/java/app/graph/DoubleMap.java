/*
 * A node map made by a graph for numbers or other values.
 */
package app.graph;

public class DoubleMap extends NodeMap {
}

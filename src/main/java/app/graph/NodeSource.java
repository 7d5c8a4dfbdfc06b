/*
 * What holds the nodes a NodePriorityQueue may queue: a graph or a node list.
 */
package app.graph;

public interface NodeSource {
}

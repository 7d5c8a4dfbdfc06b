/*
 * Source of computed node positions: answers the SpringNode of a graph node, or null when the node
 * has no position.
 */
package app.layout.spring;

public interface PositionProvider {
  SpringNode getNode(Object node);
}

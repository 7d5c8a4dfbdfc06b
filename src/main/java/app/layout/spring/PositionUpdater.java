/*
 * Base of the classes that write positions from a PositionProvider into a graph; holds both.
 */
package app.layout.spring;

import app.layout.LayoutGraph;

public abstract class PositionUpdater {
  protected PositionProvider positions;
  protected LayoutGraph graph;

  protected PositionUpdater(PositionProvider positions, LayoutGraph graph) {
    this.positions = positions;
    this.graph = graph;
  }
}

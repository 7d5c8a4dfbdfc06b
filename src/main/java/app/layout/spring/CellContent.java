/*
 * The laid-out content of one table cell: the nodes visible when it is built, their bounding box
 * and each node's offset from the box corner. apply moves the content so that the box corner sits
 * at the cell's column and row position (top-left alignment).
 */
package app.layout.spring;

import app.base.NodeCursor;
import app.layout.LayoutGraph;
import app.layout.grid.Column;
import app.layout.grid.Row;

import java.util.ArrayList;

class CellContent {
  private final NodePair cell;
  private final LayoutGraph graph;
  private final ArrayList nodes = new ArrayList();
  private final ArrayList offsets = new ArrayList();
  private double width;
  private double height;

  CellContent(NodePair cell, LayoutGraph g) {
    this.cell = cell;
    this.graph = g;
    double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE;
    double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
    for (NodeCursor c = g.nodes(); c.hasCurrent(); c.advance()) {
      Object n = c.node();
      nodes.add(n);
      minX = Math.min(minX, g.getX(n));
      minY = Math.min(minY, g.getY(n));
      maxX = Math.max(maxX, g.getX(n) + g.getWidth(n));
      maxY = Math.max(maxY, g.getY(n) + g.getHeight(n));
    }
    if (nodes.isEmpty()) {
      return;
    }
    width = maxX - minX;
    height = maxY - minY;
    for (int i = 0; i < nodes.size(); i++) {
      Object n = nodes.get(i);
      offsets.add(new double[] {g.getX(n) - minX, g.getY(n) - minY});
    }
  }

  int getColumnIndex() {
    return ((Column) cell.getFirst()).getIndex();
  }

  int getRowIndex() {
    return ((Row) cell.getSecond()).getIndex();
  }

  double getWidth() {
    return width;
  }

  double getHeight() {
    return height;
  }

  void apply() {
    double x = ((Column) cell.getFirst()).getPosition();
    double y = ((Row) cell.getSecond()).getPosition();
    for (int i = 0; i < nodes.size(); i++) {
      double[] d = (double[]) offsets.get(i);
      graph.getNodeBox(nodes.get(i)).setLocation(x + d[0], y + d[1]);
    }
  }
}

/*
 * OrthogonalLayout's table rules with a core that lines nodes up: each cell laid out on its own,
 * columns and rows sized to their content or minimum and stacked from 0, a node outside every
 * cell joining the first, and a graph without a table handed to the core whole.
 */
package app.layout.spring;

import static org.junit.Assert.assertEquals;

import app.graph.Connection;
import app.graph.NodeIterator;
import app.graph.NodeMap;
import app.layout.LayoutGraph;
import app.layout.Layouter;
import app.layout.grid.CellAssignment;
import app.layout.grid.Table;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class OrthogonalLayoutTest {
  private final LayoutGraph g = new LayoutGraph();
  private final Table t = new Table();
  private final List<Integer> runs = new ArrayList<>();
  private final OrthogonalLayout layout = new OrthogonalLayout(new Layouter() {
    public boolean canLayout(LayoutGraph graph) { return true; }
    public void doLayout(LayoutGraph graph) { // shown nodes go to x = 0, 40, 80...
      int i = 0;
      for (NodeIterator it = graph.nodes(); it.ok(); it.next()) {
        graph.getNodeBox(it.node()).setLocation(40 * i++, 0);
      }
      runs.add(i);
    }
  });

  private Connection node(double x, double w, double h) {
    Connection n = g.createNode();
    g.getNodeBox(n).setLocation(x, x);
    g.getNodeBox(n).setSize(w, h);
    return n;
  }

  private Connection[] tableGraph() {
    t.addColumn(50); t.addColumn(50); t.addRow(40); t.addRow(40);
    Connection a = node(300, 30, 30), b = node(7, 80, 20);
    NodeMap cells = new NodeMap();
    cells.set(a, new CellAssignment(t, t.getColumn(0), t.getRow(0), false));
    cells.set(b, new CellAssignment(t, t.getColumn(1), t.getRow(1), false));
    g.addDataProvider(Table.CELL_KEY, cells);
    return new Connection[] {a, b};
  }

  private void assertAt(Connection n, double x, double y) {
    assertEquals(x, g.getX(n), 1e-9);
    assertEquals(y, g.getY(n), 1e-9);
  }

  @Test
  public void laysOutEachCellAndStacksTheTable() {
    Connection[] ab = tableGraph();
    layout.doLayout(g);
    assertEquals(List.of(1, 1), runs);
    assertEquals(50, t.getColumn(1).getPosition(), 0);
    assertEquals(80, t.getColumn(1).getWidth(), 0);
    assertEquals(40, t.getRow(1).getPosition(), 0);
    assertEquals(40, t.getRow(1).getHeight(), 0);
    assertAt(ab[0], 0, 0);
    assertAt(ab[1], 50, 40);
  }

  @Test
  public void nodeOutsideEveryCellJoinsTheFirstCell() {
    Connection[] ab = tableGraph();
    Connection c = node(1000, 30, 30);
    layout.doLayout(g);
    assertEquals(List.of(2, 1), runs);
    assertEquals(70, t.getColumn(0).getWidth(), 0);
    assertAt(c, 40, 0);
    assertAt(ab[1], 70, 40);
  }

  @Test
  public void withoutTableTheCoreRunsOnTheWholeGraph() {
    node(5, 10, 10);
    layout.doLayout(g);
    assertEquals(List.of(1), runs);
  }
}

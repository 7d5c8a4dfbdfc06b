/*
 * SpringForceModel's pull toward the neighbouring columns or rows, for each kind of force law, and
 * for a node in the first row, which only the next row pulls.
 */
package app.layout.spring;

import static org.junit.Assert.assertEquals;

import app.layout.grid.CellAssignment;
import app.layout.grid.Column;
import app.layout.grid.Row;
import app.layout.grid.Table;
import org.junit.Test;

public class SpringForceModelTest {
  private final Table t = new Table();
  private final GridModel grid;

  public SpringForceModelTest() {
    for (int i = 0; i < 3; i++) {
      t.addColumn(600); // at 0, 600, 1200
      t.addRow(300); // at 0, 300, 600
    }
    grid = new GridModel(new Column[] {t.getColumn(0), t.getColumn(1), t.getColumn(2)},
        new Row[] {t.getRow(0), t.getRow(1), t.getRow(2)});
  }

  private Point3 force(SpringNode n, int col, int row, int kind) {
    grid.assign(n, new CellAssignment(t, t.getColumn(col), t.getRow(row), false));
    SpringForceModel m = new SpringForceModel(grid);
    m.setKind(kind);
    return m.computeForce(n, null, new Point3F(9, 9, 9));
  }

  @Test
  public void pullsTowardNeighbourColumnsForEachKind() {
    SpringNode n = new SpringNode(500, 0, true, false);
    // pulls toward x 0 and x 1200, each over a spacing of 600
    double[] expected = {200 / 600.0, (700 * 700 - 500 * 500) / 360000.0,
        Math.pow(700 / 600.0, 3) - Math.pow(500 / 600.0, 3)};
    for (int kind = 1; kind <= 3; kind++) {
      Point3 f = force(n, 1, 0, kind);
      assertEquals(expected[kind - 1], f.getX(), 1e-9);
      assertEquals(0, f.getY(), 0);
    }
  }

  @Test
  public void verticalNodeInFirstRowFeelsOnlyTheNextRow() {
    Point3 f = force(new SpringNode(0, 100, false, true), 0, 0, 2);
    assertEquals(0, f.getX(), 0);
    assertEquals(200.0 * 200 / (300 * 300), f.getY(), 1e-9);
  }
}

/*
 * The columns and rows of a grid, in index order, and the cell each SpringNode is assigned to.
 * Spacings are the distances between the positions of neighbouring columns or rows.
 */
package app.layout.spring;

import app.layout.grid.CellAssignment;
import app.layout.grid.Column;
import app.layout.grid.Row;

import java.util.HashMap;

class GridModel {
  private final Column[] columns;
  private final Row[] rows;
  private final HashMap cells = new HashMap();

  GridModel(Column[] columns, Row[] rows) {
    this.columns = columns;
    this.rows = rows;
  }

  void assign(SpringNode node, CellAssignment cell) {
    cells.put(node, cell);
  }

  CellAssignment getCell(SpringNode node) {
    return (CellAssignment) cells.get(node);
  }

  static Column[] columns(GridModel m) {
    return m.columns;
  }

  static Row[] rows(GridModel m) {
    return m.rows;
  }

  static double columnSpacing(GridModel m, int i) {
    return m.columns[i + 1].getPosition() - m.columns[i].getPosition();
  }

  static double rowSpacing(GridModel m, int i) {
    return m.rows[i + 1].getPosition() - m.rows[i].getPosition();
  }
}

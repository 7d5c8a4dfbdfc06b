/*
 * Lays out a table-structured graph cell by cell. doLayout assigns every top-level node, and all
 * descendants of a group, to a column/row pair through cellForNode. It runs the core layouter on
 * each cell's part of the graph in turn and records the result in a CellContent. It then sizes
 * every row and column to its minimum or to its largest content, stacks them from 0 and writes the
 * positions and sizes back to the Table. Finally each CellContent is applied to the resized table.
 */
package app.layout.spring;

import app.base.Connection;
import app.base.DoubleMap;
import app.base.ListCursor;
import app.base.NodeCursor;
import app.base.NodeList;
import app.base.NodeMap;
import app.base.PathList;
import app.geom.Point;
import app.geom.Rect;
import app.layout.AbstractLayoutStage;
import app.layout.LayoutGraph;
import app.layout.Layouter;
import app.layout.grid.CellAssignment;
import app.layout.grid.CellId;
import app.layout.grid.Column;
import app.layout.grid.Row;
import app.layout.grid.Table;
import app.layout.grouping.GroupHierarchy;
import app.util.Maps;
import app.util.PartitionView;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * A layout stage that arranges the nodes in the cells of a {@link Table}
 * (see {@link Table#getTable(LayoutGraph)}).
 * The core layouter ({@link #getCoreLayouter()}) is applied to the content of each cell,
 * then rows and columns are resized and moved to fit their content.
 * Without a table, the core layouter is applied to the whole graph.
 */
public class OrthogonalLayout extends AbstractLayoutStage {

  /**
   * When true, unassigned nodes and spanning nodes are resolved through the cell containing their
   * centre. When false, they use their assigned cell, or the first column and row.
   */
  private boolean enabled = true;

  public OrthogonalLayout(Layouter layout) {
    super(layout);
  }

  /**
   * Sets whether nodes are assigned to the cell that contains their center.
   * Initially, this flag is enabled.
   * @param b true if nodes should be assigned by their location, false otherwise
   */
  public void setEnabled(boolean b) {
    enabled = b;
  }
  
  /**
   * Returns whether nodes are assigned to the cell that contains their center.
   * @return whether nodes are assigned by their location
   * @see #setEnabled(boolean)
   */
  public boolean isEnabled() {
    return enabled;
  }
  
  /**
   * Both a core layouter and its acceptance of the graph are required, because a graph without a
   * table is also handed to the core layouter.
   */
  public boolean canLayout(LayoutGraph graph) {
    Layouter orthoLayouter = getCoreLayouter();
    return (getCoreLayouter() != null) && orthoLayouter.canLayout(graph);
  }

  
  /**
   * Rectangle where the column and row cross, in the table's current coordinates.
   */
  private static Rect cellRect(Column column, Row row) {
    return new Rect(column.getPosition(), row.getPosition(), column.getWidth(), row.getHeight());
  }

  private static NodePair findBestCell(Point point, Collection spoints) {
    for (Iterator it = spoints.iterator(); it.hasNext();) {
      CellId pair = (CellId) it.next();
      Rect cp = cellRect(pair.getColumn(), pair.getRow());
      if (cp.contains(point)) {
        return new NodePair(pair);
      }
    }
    return new NodePair(((CellId) spoints.iterator().next()));
  }

  /**
   * Half-open test: a column at 100 with width 50 contains x from 100 up to, but not including,
   * 150, so a point on a shared border belongs to the later column.
   */
  private static boolean columnContains(Column column, Point p) {
    return (p.x >= column.getPosition()
        && p.x < column.getPosition() + column.getWidth());
  }

  private static boolean rowContains(Row row, Point p) {
    return (p.y >= row.getPosition()
        && p.y < row.getPosition() + row.getHeight());
  }

  /**
   * Picks the first column and the first row whose span contains the point. A point outside every
   * column or row falls back to index 0 on that axis, so a pair is always returned.
   */
  private static NodePair findCellFor(Point point, Table table) {
    boolean aborted= LayoutFlags.aborted;
    Column column = table.getColumn(0);

    ListCursor cit = table.getColumns().cursor();
    while (cit.hasCurrent()) {
      Column col = (Column) cit.current();
      if (columnContains(col, point)) {
        column = col;
        if(!aborted) {
      	  break;
        }
      }
      cit.advance();
      if(aborted) {
    	  break;
      }
    }

    Row row = table.getRow(0);

    ListCursor rit = table.getRows().cursor();
    while (rit.hasCurrent()) {
      Row r = (Row) rit.current();
      if (rowContains(r, point)) {
        row = r;
        if(!aborted) {
      	  break;
        }
      }

      rit.advance();
      if(aborted) {
    	  break;
      }
    }

    return new NodePair(column, row);
  }

  /**
   * Order of precedence: a group node takes the cell of its first child if that child has one.
   * Otherwise the node's own assignment is used, re-resolved by centre within the assignment's
   * table when it spans cells and enabled is set. Unassigned nodes are resolved by centre in the
   * given table, or go to column 0 and row 0 when enabled is off.
   */
  private NodePair cellForNode(Connection node, LayoutGraph g,
      Table table, GroupHierarchy hier) {
    NodeMap cellNM = g.getDataProvider(Table.CELL_KEY);

    if (hier.isGroupNode(node)) {
      NodeList children = hier.getChildren(node);
      if (!children.isEmpty() && cellNM.get(children.firstNode()) != null) {
        CellAssignment cell = (CellAssignment) cellNM.get(children.firstNode());
        return new NodePair(cell.getColumn(), cell.getRow());
      }
    }

    CellAssignment cell = (CellAssignment) cellNM.get(node);
    if (cell != null) {
      if (enabled && cell.isSpanning()) {
        return findCellFor(g.getCenter(node), cell.getTable());
      } else
        return new NodePair(cell.getColumn(), cell.getRow());
    }

    if (enabled) {
      return findCellFor(g.getCenter(node), table);
    } else {
      return new NodePair(table.getColumn(0), table.getRow(0));
    }
  }

  public void doLayout(LayoutGraph g) {
    boolean aborted= LayoutFlags.aborted;
    Table table = Table.getTable(g);
    if (table == null) {
      doLayoutCore(g);
      return;
    }

    // nodeCell maps each node to its NodePair and serves as the partition key. cellsVisit and
    // cellsPath keep each distinct pair once, in the order first met, which is the order cells are
    // laid out and later applied.
    DoubleMap nodeCell = Maps.createNodeMap();
    HashSet cellsVisit = new HashSet();
    PathList cellsPath = new PathList();
    GroupHierarchy hierarchy = new GroupHierarchy(g);

    // Only the root's direct children are resolved here; deeper nodes get their cell through the
    // group loop below.
    NodeList n = hierarchy.getChildren(hierarchy.getRoot());

    NodeCursor nit = n.nodes();
    while (nit.hasCurrent()) {
      Connection node = nit.node();
      NodePair p = cellForNode(node, g, table, hierarchy);
      nodeCell.set(node, p);


      if (aborted) {
    	  break;
      }
      if (cellsVisit.add(p)) {
        cellsPath.add(p);
      }

      // all nodes inside a group share the cell of the group
      if (hierarchy.isGroupNode(node)) {
        NodeList children = hierarchy.getDescendants(node);
        NodeCursor nit2 = children.nodes();
        while (nit2.hasCurrent()) {
          Connection child = nit2.node();
          nodeCell.set(child, p);
          nit2.advance();
          if(aborted) {
        	  break;
          }
        }
      }
      nit.advance();
      if(aborted) {
    	  break;
      }
    }
    hierarchy.dispose();

    // lay out the content of each cell separately
    PartitionView layout = new PartitionView(g, nodeCell);
    HashMap cellContents = new HashMap();

    ListCursor cit = cellsPath.cursor();

    while (cit.hasCurrent()) {
      NodePair p = (NodePair) cit.current();
      layout.show(p);

      // CellContent is built right after the core layouter runs, while only this cell's partition
      // is shown, so it captures this cell's content alone.
      doLayoutCore(g);

      cellContents.put(p,
          new CellContent(p, g));
      cit.advance();
      if(aborted) {
    	  break;
      }
    }

    // The full graph is restored before the table is resized and the content applied.
    layout.restore();

    // widths of the columns
    double columnWidths[] = new double[table.getColumns().size()];
    // heights of the rows
    double rowHeights[] = new double[table.getRows().size()];


    cit = table.getRows().cursor();

    while (cit.hasCurrent()) {
      Row d = (Row) cit.current();

      // The arrays are indexed by getIndex, so indices are expected to run from 0 to count - 1.
      // Each row starts at its minimum height and grows to its tallest content below.
      rowHeights[d.getIndex()] = d.getMinimumHeight();

      cit.advance();
      if(aborted) {
    	  break;
      }
    }

    cit = table.getColumns().cursor();

    while (cit.hasCurrent()) {
      Column c = (Column) cit.current();

      columnWidths[c.getIndex()] = c.getMinimumWidth();

      cit.advance();
      if(aborted) {
    	  break;
      }
    }

    cit = cellsPath.cursor();

    while (cit.hasCurrent()) {
      CellContent co = (CellContent) cellContents.get(cit.current());

      int col = co.getColumnIndex();
      int r = co.getRowIndex();
      // A column becomes as wide as its widest cell content, but never narrower than its minimum.
      columnWidths[col] = Math.max(columnWidths[col], co.getWidth());
      rowHeights[r] = Math.max(rowHeights[r], co.getHeight());

      cit.advance();
      if(aborted) {
    	  break;
      }
    }

    // sum up col widths
    double colPos[] = new double[columnWidths.length];
    double rowPos[] = new double[rowHeights.length];

    // Prefix sums with the first position at 0: widths 40, 60 and 30 give column positions 0, 40
    // and 100.
    for (int i = 0; i < columnWidths.length - 1; i++) {
      colPos[i + 1] = colPos[i] + columnWidths[i];
    }

    // sum up row heights
    for (int i = 0; i < rowHeights.length - 1; i++) {
      rowPos[i + 1] = rowPos[i] + rowHeights[i];
    }

    //now apply and inform table of new coordinates
    cit = table.getRows().cursor();

    while (cit.hasCurrent()) {
      Row row = (Row) cit.current();
      int r = row.getIndex();
      row.setPosition(rowPos[r]);
      row.setHeight(rowHeights[r]);
      cit.advance();
      if(aborted) {
    	  break;
      }
    }

    cit = table.getColumns().cursor();

    while (cit.hasCurrent()) {
      Column col = (Column) cit.current();
      int c = col.getIndex();
      col.setPosition(colPos[c]);
      col.setWidth(columnWidths[c]);
      cit.advance();
      if(aborted) {
    	  break;
      }
    }


    // Content is applied last, after every row and column has its final position and size.
    cit = cellsPath.cursor();

    while (cit.hasCurrent()) {

      NodePair id = (NodePair) cit.current();
      ((CellContent) cellContents.get(id)).apply();

      cit.advance();
      if(aborted) {
    	  break;
      }
    }
  }
}

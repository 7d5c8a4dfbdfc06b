/*
 * A table of columns and rows laid side by side from 0. Nodes are put into cells by a
 * CellAssignment under CELL_KEY.
 */
package app.layout.grid;

import app.graph.NodeIterator;
import app.graph.NodeMap;
import app.graph.PathList;
import app.layout.LayoutGraph;

public class Table {
    /** Node to its CellAssignment. */
    public static final Object CELL_KEY = "Table.CELL_KEY";

    private final PathList columns = new PathList();
    private final PathList rows = new PathList();

    /** The table of the first node that has a cell assignment, null if there is none. */
    public static Table getTable(LayoutGraph g) {
        NodeMap cells = g.getDataProvider(CELL_KEY);
        if (cells != null) {
            for (NodeIterator it = g.nodes(); it.ok(); it.next()) {
                Object c = cells.get(it.node());
                if (c instanceof CellAssignment) {
                    return ((CellAssignment) c).getTable();
                }
            }
        }
        return null;
    }

    /** Appends a column after the last one. */
    public Column addColumn(double minWidth) {
        Column last = columns.isEmpty() ? null : (Column) columns.get(columns.size() - 1);
        Column c = new Column(columns.size(), last == null ? 0 : last.getPosition() + last.getWidth(), minWidth);
        columns.add(c);
        return c;
    }

    /** Appends a row below the last one. */
    public Row addRow(double minHeight) {
        Row last = rows.isEmpty() ? null : (Row) rows.get(rows.size() - 1);
        Row r = new Row(rows.size(), last == null ? 0 : last.getPosition() + last.getHeight(), minHeight);
        rows.add(r);
        return r;
    }

    public Column getColumn(int i) {
        return (Column) columns.get(i);
    }

    public Row getRow(int i) {
        return (Row) rows.get(i);
    }

    public PathList getColumns() {
        return columns;
    }

    public PathList getRows() {
        return rows;
    }
}

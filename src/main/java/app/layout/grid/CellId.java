/*
 * A table cell: a column and a row, linked as source and target.
 */
package app.layout.grid;

public class CellId implements app.layout.link.PortLink {
    private final Column column;
    private final Row row;

    public CellId(Column column, Row row) {
        this.column = column;
        this.row = row;
    }

    public Column getColumn() {
        return column;
    }

    public Row getRow() {
        return row;
    }

    public app.layout.link.SourcePort getSource() {
        return column;
    }

    public app.layout.link.TargetPort getTarget() {
        return row;
    }
}

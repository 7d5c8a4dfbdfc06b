/*
 * A node's place in a table: its cell, and whether it spans its cell's whole row and column.
 */
package app.layout.grid;

public class CellAssignment extends CellId {
    private final Table table;
    private final boolean spanning;

    public CellAssignment(Table table, Column column, Row row, boolean spanning) {
        super(column, row);
        this.table = table;
        this.spanning = spanning;
    }

    public Table getTable() {
        return table;
    }

    public boolean isSpanning() {
        return spanning;
    }
}

/*
 * One cell of a CellGrid: its row and column and the nodes whose centres lie in it.
 */
package app.layout.spring.grid;

import app.graph.NodeList;

public class Cell {
    private final int row;
    private final int column;
    private final NodeList nodes = new NodeList();

    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public NodeList getNodes() {
        return nodes;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }
}

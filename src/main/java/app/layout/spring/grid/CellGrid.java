/*
 * A grid of square cells over the plane, each a WeightedCell. Cells are indexed [row][column]
 * from the origin corner; a point outside the grid belongs to the nearest border cell.
 */
package app.layout.spring.grid;

import app.graph.Connection;

import java.util.ArrayList;
import java.util.List;

public class CellGrid {
    private final double originX;
    private final double originY;
    private final double cellSize;
    private final Cell[][] cells;

    public CellGrid(double originX, double originY, double cellSize, int rows, int columns) {
        this.originX = originX;
        this.originY = originY;
        this.cellSize = cellSize;
        cells = new Cell[rows][columns];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                cells[r][c] = new WeightedCell(r, c, cellSize / 2);
            }
        }
    }

    /** Puts a node with the given centre into its cell. */
    public void add(Connection n, double x, double y, double z) {
        ((WeightedCell) getCell(x, y)).add(n, x, y, z);
    }

    public Cell getCell(double x, double y) {
        int r = clamp((int) Math.floor((y - originY) / cellSize), cells.length);
        int c = clamp((int) Math.floor((x - originX) / cellSize), cells[0].length);
        return cells[r][c];
    }

    private static int clamp(int i, int size) {
        return Math.max(0, Math.min(size - 1, i));
    }

    /** The up to 8 cells around the given one. */
    public List<WeightedCell> getAdjacent(Cell cell) {
        return ring(cell, 1);
    }

    /** The cells two steps away from the given one (the ring around the adjacent cells). */
    public List<WeightedCell> getSurrounding(Cell cell) {
        return ring(cell, 2);
    }

    private List<WeightedCell> ring(Cell cell, int d) {
        List<WeightedCell> result = new ArrayList<WeightedCell>();
        for (int r = cell.getRow() - d; r <= cell.getRow() + d; r++) {
            for (int c = cell.getColumn() - d; c <= cell.getColumn() + d; c++) {
                boolean onRing = Math.max(Math.abs(r - cell.getRow()), Math.abs(c - cell.getColumn())) == d;
                if (onRing && r >= 0 && r < cells.length && c >= 0 && c < cells[0].length) {
                    result.add((WeightedCell) cells[r][c]);
                }
            }
        }
        return result;
    }

    public Cell[][] getCells() {
        return cells;
    }
}

/*
 * A column of a table: its index, its position along x and its width, which starts at its minimum.
 */
package app.layout.grid;

public class Column implements app.layout.link.SourcePort {
    private final int index;
    private final double minimumWidth;
    private double position;
    private double width;

    Column(int index, double position, double minimumWidth) {
        this.index = index;
        this.position = position;
        this.minimumWidth = minimumWidth;
        this.width = minimumWidth;
    }

    public int getIndex() {
        return index;
    }

    public double getPosition() {
        return position;
    }

    public void setPosition(double position) {
        this.position = position;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getMinimumWidth() {
        return minimumWidth;
    }
}

/*
 * A column of a table, placed along x; its width starts at its minimum.
 */
package app.layout.grid;

public class Column extends Band implements app.layout.link.SourcePort {
    Column(int index, double position, double minimumWidth) {
        super(index, position, minimumWidth);
    }

    public double getWidth() {
        return size;
    }

    public void setWidth(double width) {
        size = width;
    }

    public double getMinimumWidth() {
        return minimum;
    }
}

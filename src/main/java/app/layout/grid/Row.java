/*
 * A row of a table, placed along y; its height starts at its minimum.
 */
package app.layout.grid;

public class Row extends Band implements app.layout.link.TargetPort {
    Row(int index, double position, double minimumHeight) {
        super(index, position, minimumHeight);
    }

    public double getHeight() {
        return size;
    }

    public void setHeight(double height) {
        size = height;
    }

    public double getMinimumHeight() {
        return minimum;
    }
}

/*
 * A row of a table: its index, its position along y and its height, which starts at its minimum.
 */
package app.layout.grid;

public class Row implements app.layout.link.TargetPort {
    private final int index;
    private final double minimumHeight;
    private double position;
    private double height;

    Row(int index, double position, double minimumHeight) {
        this.index = index;
        this.position = position;
        this.minimumHeight = minimumHeight;
        this.height = minimumHeight;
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

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getMinimumHeight() {
        return minimumHeight;
    }
}

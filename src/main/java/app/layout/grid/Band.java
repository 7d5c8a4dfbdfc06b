/*
 * What a column and a row of a table share: an index, a position along the axis and a size that
 * starts at its minimum.
 */
package app.layout.grid;

class Band {
    private final int index;
    final double minimum;
    private double position;
    double size;

    Band(int index, double position, double minimum) {
        this.index = index;
        this.position = position;
        this.minimum = minimum;
        this.size = minimum;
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
}

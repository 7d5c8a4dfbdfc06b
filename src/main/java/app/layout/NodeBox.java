/*
 * A node's box: its top-left corner and its size.
 */
package app.layout;

/**
 * Holds a node's top-left corner and size as four mutable doubles; setLocation and setSize each
 * replace one pair in place, so every holder of the same NodeBox sees the change, and the getters
 * return the current values.
 */
public class NodeBox implements NodeShape {
    private double x, y, width, height;

    public NodeBox(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }
}

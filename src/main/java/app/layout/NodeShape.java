/*
 * A node's shape as a placer sets it; NodeBox implements it.
 */
package app.layout;

public interface NodeShape {
    void setSize(double width, double height);

    void setLocation(double x, double y);

    double getWidth();

    double getHeight();
}

/*
 * Holds the left, right, top and bottom coordinates of a rectangle.
 */
package app.layout.core;

public final class Extent {
    double left;
    double right;
    double top;
    double bottom;
    
    public Extent(double l, double r, double t, double b) {
	left = l;
	right = r;
	top = t;
	bottom = b;
    }
}

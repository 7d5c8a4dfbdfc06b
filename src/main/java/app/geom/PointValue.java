/*
 * Anything with 2-D coordinates; Point implements it.
 */
package app.geom;

public interface PointValue {
    double getX();

    double getY();
}

/*
 * Read access to the three coordinates of a point or vector; the root of the vector interfaces.
 */
package app.layout.spring;

public interface Point3 {
    double getX();

    double getY();

    double getZ();
}

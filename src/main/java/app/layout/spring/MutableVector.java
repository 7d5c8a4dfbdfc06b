/*
 * A vector that can be changed in place. setZero, addVector and add(x, y, z) are the short names
 * the forces use for reset and offset.
 */
package app.layout.spring;

public interface MutableVector extends Vector {
    void setX(double x);

    void setY(double y);

    void setZ(double z);

    void set(double x, double y, double z);

    void reset();

    void offset(double dx, double dy, double dz);

    double length();

    default void setZero() {
        reset();
    }

    default void addVector(Vector v) {
        offset(v.getX(), v.getY(), v.getZ());
    }

    default void add(double dx, double dy, double dz) {
        offset(dx, dy, dz);
    }
}

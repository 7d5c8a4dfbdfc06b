/*
 * The mutable point type that Point3F implements; it is every other vector type as well.
 */
package app.layout.spring;

public interface MutablePoint3 extends Vector3 {
}

/*
 * The mutable vector type of the relaxation step and its force modifiers.
 */
package app.layout.spring;

public interface Vector3 extends MutableVector {
}

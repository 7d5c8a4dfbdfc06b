/*
 * A point read as a direction and length, as forces return them.
 */
package app.layout.spring;

public interface Vector extends Position3 {
}

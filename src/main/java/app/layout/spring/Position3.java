/*
 * A point read as a position, for example a particle centre.
 */
package app.layout.spring;

public interface Position3 extends Point3 {
}

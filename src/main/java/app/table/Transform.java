/*
 * Argument type of the ShapeChecker contract; no member is called on it.
 */
package app.table;

public interface Transform
{
}

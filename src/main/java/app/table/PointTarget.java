/*
 * Argument type of the HitTester contract; no member is called on it.
 */
package app.table;

public interface PointTarget
{
}

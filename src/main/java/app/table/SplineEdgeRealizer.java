/*
 * An edge drawn as a spline through its bends.
 */
package app.table;

public class SplineEdgeRealizer extends EdgeRealizer
{
}

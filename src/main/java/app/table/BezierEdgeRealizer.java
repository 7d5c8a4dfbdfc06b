/*
 * An edge drawn as a bezier curve through its bends.
 */
package app.table;

public class BezierEdgeRealizer extends EdgeRealizer
{
}

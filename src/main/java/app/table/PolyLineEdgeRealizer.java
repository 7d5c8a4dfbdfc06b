/*
 * An edge drawn as straight segments through its bends.
 */
package app.table;

public class PolyLineEdgeRealizer extends EdgeRealizer
{
}

/*
 * An edge drawn as an arc of the given height over the line between its ends.
 */
package app.table;

public class ArcEdgeRealizer extends EdgeRealizer
{
	public double height;
}

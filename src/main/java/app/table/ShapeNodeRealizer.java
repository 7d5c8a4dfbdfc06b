/*
 * A node drawn as a named shape ("rectangle", "ellipse", ...).
 */
package app.table;

public class ShapeNodeRealizer extends NodeRealizer
{
	public String shapeType = "rectangle";
}

/*
 * Drawing state of a node: its box (x, y = top-left corner, 30 x 30 by default) and fill colour.
 */
package app.table;

import java.awt.Color;

public abstract class NodeRealizer extends Realizer
{
	public double x, y, width = 30, height = 30;
	public Color fillColor;
}

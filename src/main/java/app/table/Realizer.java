/*
 * Drawing state shared by node and edge realizers: line colour and type, and the labels.
 */
package app.table;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public abstract class Realizer
{
	public Color lineColor;
	public LineType lineType;
	/** the Label objects, in drawing order */
	public final List labels = new ArrayList();
}

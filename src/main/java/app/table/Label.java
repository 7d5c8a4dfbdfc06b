/*
 * Text drawn with a realizer: font, colour, alignment and a model position. A header label of a
 * table node names its table column or row in tableElement (null otherwise).
 */
package app.table;

import java.awt.Color;
import java.awt.Font;

public abstract class Label
{
	public String text;
	public Font font;
	public Color textColor;
	public Alignment alignment;
	public String position;
	public Object tableElement;
}

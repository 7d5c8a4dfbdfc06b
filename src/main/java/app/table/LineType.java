/*
 * How a line is drawn.
 */
package app.table;

public enum LineType
{
	LINE, DASHED, DOTTED
}

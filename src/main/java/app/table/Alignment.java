/*
 * Horizontal alignment of label text.
 */
package app.table;

public enum Alignment
{
	LEFT, CENTER, RIGHT
}

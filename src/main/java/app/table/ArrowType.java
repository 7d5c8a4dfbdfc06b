/*
 * The head drawn at an edge end.
 */
package app.table;

public enum ArrowType
{
	NONE, STANDARD, DELTA
}

/*
 * A label of an edge.
 */
package app.table;

public class EdgeLabel extends Label
{
}

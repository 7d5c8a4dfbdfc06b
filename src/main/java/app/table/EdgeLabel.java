/*
 * A label of a edge.
 */
package app.table;

public class EdgeLabel extends Label
{
}

/*
 * A label of a node.
 */
package app.table;

public class NodeLabel extends Label
{
}

/*
 * A group node, drawn around its children unless closed.
 */
package app.table;

public class GroupNodeRealizer extends NodeRealizer
{
	public boolean closed;
}

/*
 * A row of a table node; compared by identity.
 */
package app.table.model;

public class TableRow
{
	public double height;

	public TableRow(double height) {
		this.height = height;
	}
}

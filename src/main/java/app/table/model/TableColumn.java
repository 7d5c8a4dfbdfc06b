/*
 * A column of a table node; compared by identity.
 */
package app.table.model;

public class TableColumn
{
	public double width;

	public TableColumn(double width) {
		this.width = width;
	}
}

/*
 * The columns and rows of a table node, left to right and top to bottom.
 */
package app.table.model;

import java.util.ArrayList;
import java.util.List;

public class TableModel
{
	public final List columns = new ArrayList();
	public final List rows = new ArrayList();

	public TableColumn addColumn(double width) {
		TableColumn c = new TableColumn(width);
		columns.add(c);
		return c;
	}

	public TableRow addRow(double height) {
		TableRow r = new TableRow(height);
		rows.add(r);
		return r;
	}
}

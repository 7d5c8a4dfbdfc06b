/*
 * Writes a table as a Table element with a Column child per column, then a Row child per row,
 * each with the id the IdProvider lookup gives it.
 */
package app.table.model;

import graphml.io.handlers.DefaultWriteExtension;
import graphml.io.output.IdProvider;
import graphml.io.output.Serializer;
import graphml.io.output.WriteContext;
import graphml.io.output.XmlWriter;

import java.util.Iterator;

public class TableModelSerializer implements Serializer
{
	public String getName() {
		return "Table";
	}

	public void serialize(Object value, WriteContext context) {
		TableModel t = (TableModel) value;
		IdProvider ids = (IdProvider) context.lookup(IdProvider.class);
		XmlWriter w = context.getWriter();
		w.writeStartElement("Table", DefaultWriteExtension.Y_NS);
		for (Iterator i = t.columns.iterator(); i.hasNext();) {
			TableColumn c = (TableColumn) i.next();
			w.writeStartElement("Column", DefaultWriteExtension.Y_NS)
			 .writeAttribute("id", ids.getId(c, context))
			 .writeAttribute("width", String.valueOf(c.width))
			 .writeEndElement();
		}
		for (Iterator i = t.rows.iterator(); i.hasNext();) {
			TableRow r = (TableRow) i.next();
			w.writeStartElement("Row", DefaultWriteExtension.Y_NS)
			 .writeAttribute("id", ids.getId(r, context))
			 .writeAttribute("height", String.valueOf(r.height))
			 .writeEndElement();
		}
		w.writeEndElement();
	}
}

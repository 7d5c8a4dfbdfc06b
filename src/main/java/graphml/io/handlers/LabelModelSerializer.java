/*
 * Writes where a label sits as a LabelModel element: a column or row parameter naming the table
 * element's id when the label belongs to one, otherwise a Parameter with the label's position.
 */
package graphml.io.handlers;

import app.table.Label;
import app.table.model.TableColumn;
import app.table.model.TableRow;
import graphml.io.output.IdProvider;
import graphml.io.output.Serializer;
import graphml.io.output.WriteContext;
import graphml.io.output.XmlWriter;

class LabelModelSerializer implements Serializer
{
   public String getName() {
      return "LabelModel";
   }

   public void serialize(Object value, WriteContext context) {
      Label label = (Label) value;
      XmlWriter w = context.getWriter();
      w.writeStartElement("LabelModel", DefaultWriteExtension.Y_NS);
      if (label.tableElement instanceof TableColumn || label.tableElement instanceof TableRow) {
         IdProvider ids = (IdProvider) context.lookup(IdProvider.class);
         String name = label.tableElement instanceof TableColumn
            ? "ColumnNodeLabelModelParameter" : "RowNodeLabelModelParameter";
         w.writeStartElement(name, DefaultWriteExtension.Y_NS)
            .writeAttribute("id", ids.getId(label.tableElement, context));
      } else {
         w.writeStartElement("Parameter", DefaultWriteExtension.Y_NS)
            .writeAttribute("position", label.position);
      }
      w.writeEndElement().writeEndElement();
   }
}

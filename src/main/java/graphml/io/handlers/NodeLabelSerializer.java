/*
 * Writes a node label: its font, text colour and alignment as attributes, its text, then its
 * LabelModel.
 */
package graphml.io.handlers;

import app.table.Label;
import graphml.io.output.Serializer;
import graphml.io.output.WriteContext;
import graphml.io.output.XmlWriter;

/**
 * Writes the element NodeLabelDeserializer reads: the element name comes from getName, attribute
 * values go through the context's value conversion, and the text comes before the LabelModel
 * child.
 */
class NodeLabelSerializer implements Serializer
{
   NodeLabelSerializer(GraphMLIOHandler handler) {
   }

   public String getName() {
      return "NodeLabel";
   }

   public void serialize(Object value, WriteContext context) {
      Label label = (Label) value;
      XmlWriter w = context.getWriter();
      w.writeStartElement(getName(), DefaultWriteExtension.Y_NS)
         .writeAttribute("font", context.toText(label.font))
         .writeAttribute("textColor", context.toText(label.textColor))
         .writeAttribute("alignment", context.toText(label.alignment));
      // A null text writes no text node, which the reader turns back into null.
      if (label.text != null) {
         w.writeText(label.text);
      }
      // LabelModel is nested inside the still-open label element, which is closed only afterwards.
      context.serialize("LabelModel", label);
      w.writeEndElement();
   }
}

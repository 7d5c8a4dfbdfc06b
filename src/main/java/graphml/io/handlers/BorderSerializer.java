/*
 * Writes a realizer's line colour and line type as a Border element; unset values are left out,
 * so a realizer with neither gives an empty element.
 */
package graphml.io.handlers;

import app.table.Realizer;
import graphml.io.output.Serializer;
import graphml.io.output.WriteContext;

class BorderSerializer implements Serializer
{
   public String getName() {
      return "Border";
   }

   public void serialize(Object value, WriteContext context) {
      Realizer r = (Realizer) value;
      context.getWriter().writeStartElement(getName(), DefaultWriteExtension.Y_NS)
         .writeAttribute("color", context.toText(r.lineColor))
         .writeAttribute("type", context.toText(r.lineType))
         .writeEndElement();
   }
}

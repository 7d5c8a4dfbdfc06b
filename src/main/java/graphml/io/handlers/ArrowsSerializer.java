/*
 * Writes an edge realizer's source and target arrow types as an Arrows element; unset arrows are
 * left out.
 */
package graphml.io.handlers;

import app.table.EdgeRealizer;
import graphml.io.output.Serializer;
import graphml.io.output.WriteContext;

class ArrowsSerializer implements Serializer
{
   public String getName() {
      return "Arrows";
   }

   public void serialize(Object value, WriteContext context) {
      EdgeRealizer r = (EdgeRealizer) value;
      context.getWriter().writeStartElement("Arrows", DefaultWriteExtension.Y_NS)
         .writeAttribute("source", context.toText(r.sourceArrow))
         .writeAttribute("target", context.toText(r.targetArrow))
         .writeEndElement();
   }
}

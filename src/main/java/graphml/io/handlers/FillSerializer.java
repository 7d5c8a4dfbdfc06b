/*
 * Writes a node realizer's fill colour as a Fill element; nothing is written when it has none.
 */
package graphml.io.handlers;

import app.table.NodeRealizer;
import graphml.io.output.Serializer;
import graphml.io.output.WriteContext;

class FillSerializer implements Serializer
{
   public String getName() {
      return "Fill";
   }

   public void serialize(Object value, WriteContext context) {
      NodeRealizer r = (NodeRealizer) value;
      if (r.fillColor != null) {
         context.getWriter().writeStartElement("Fill", DefaultWriteExtension.Y_NS)
            .writeAttribute("color", context.toText(r.fillColor))
            .writeEndElement();
      }
   }
}

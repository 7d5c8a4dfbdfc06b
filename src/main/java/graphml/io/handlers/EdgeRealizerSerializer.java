/*
 * Writes an edge realizer through the newest registered realizer kind that takes it: the kind's
 * element holding Path, Style, Arrows, the labels and the kind's own children.
 */
package graphml.io.handlers;

import app.table.EdgeRealizer;
import graphml.io.output.WriteContext;
import graphml.io.output.XmlWriter;

import java.util.Iterator;

class EdgeRealizerSerializer extends NodeRealizerSerializer
{
   EdgeRealizerSerializer(GraphMLIOHandler handler) {
      super(handler);
   }

   public String getName() {
      return "EdgeRealizer";
   }

   public void serialize(Object value, WriteContext context) {
      RealizerSerializer kind = find(value, context);
      if (kind == null) {
         return;
      }
      EdgeRealizer r = (EdgeRealizer) value;
      XmlWriter w = context.getWriter();
      w.writeStartElement(kind.getName(), DefaultWriteExtension.Y_NS);
      context.serialize("Path", r);
      context.serialize("Style", r);
      context.serialize("Arrows", r);
      for (Iterator i = r.labels.iterator(); i.hasNext();) {
         context.serialize("EdgeLabel", i.next());
      }
      kind.write(r, context);
      w.writeEndElement();
   }
}

/*
 * Arc edge kind for writing: an ArcEdge element whose own child is the Arc height.
 */
package graphml.io.handlers;

import app.table.ArcEdgeRealizer;
import graphml.io.output.WriteContext;

class ArcEdgeRealizerSerializer extends RealizerSerializer
{
   ArcEdgeRealizerSerializer() {
      super("ArcEdge", ArcEdgeRealizer.class);
   }

   public void write(Object realizer, WriteContext context) {
      context.getWriter().writeStartElement("Arc", DefaultWriteExtension.Y_NS)
         .writeAttribute("height", String.valueOf(((ArcEdgeRealizer) realizer).height))
         .writeEndElement();
   }
}

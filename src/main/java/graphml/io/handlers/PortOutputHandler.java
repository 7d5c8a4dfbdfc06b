/*
 * Writes an edge's end offsets as a Ports element, only when the realizer has either set.
 */
package graphml.io.handlers;

import app.graph.NodeCursor;
import app.table.Diagram2D;
import app.table.EdgeRealizer;
import graphml.io.KeyScope;
import graphml.io.output.OutputHandler;
import graphml.io.output.WriteContext;

/**
 * Declares an edge-scoped portgraphics key and, for each edge whose realizer has a port offset,
 * writes the source and target offsets as attributes of one Ports element inside the data element.
 */
class PortOutputHandler implements OutputHandler
{
   PortOutputHandler(GraphMLIOHandler handler) {
   }

   public void writeKey(WriteContext context, String id) {
      DefaultOutputHandler.key(context, id, KeyScope.EDGE, "portgraphics");
   }

   public void writeData(WriteContext context, KeyScope scope, Object element, String id) {
      // writeData is also called for other scopes, which are passed over here.
      if (scope != KeyScope.EDGE) {
         return;
      }
      EdgeRealizer r = ((Diagram2D) context.getGraph()).getRealizer((NodeCursor) element);
      // With no realizer or neither offset set nothing is written, so no empty data element
      // appears.
      if (r == null || (r.sourcePort == null && r.targetPort == null)) {
         return;
      }
      // When only one offset is set, the other is still passed to context.toText, so both
      // attributes are always written.
      DefaultOutputHandler.startData(context, id)
         .writeStartElement("Ports", DefaultWriteExtension.Y_NS)
         .writeAttribute("source", context.toText(r.sourcePort))
         .writeAttribute("target", context.toText(r.targetPort))
         .writeEndElement()
         .writeEndElement();
   }
}

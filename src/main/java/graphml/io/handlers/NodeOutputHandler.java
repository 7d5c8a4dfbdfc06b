/*
 * Writes a node's graphics: its realizer, then what the GraphElementSerializer lookup adds for
 * the node (its table). A node without a realizer gets no graphics data.
 */
package graphml.io.handlers;

import app.graph.Connection;
import app.table.Diagram2D;
import app.table.NodeRealizer;
import graphml.io.KeyScope;
import graphml.io.output.GraphElementSerializer;
import graphml.io.output.OutputHandler;
import graphml.io.output.WriteContext;

class NodeOutputHandler implements OutputHandler
{
   NodeOutputHandler(GraphMLIOHandler handler) {
   }

   public void writeKey(WriteContext context, String id) {
      DefaultOutputHandler.key(context, id, KeyScope.NODE, "nodegraphics");
   }

   public void writeData(WriteContext context, KeyScope scope, Object element, String id) {
      if (scope != KeyScope.NODE) {
         return;
      }
      NodeRealizer r = ((Diagram2D) context.getGraph()).getRealizer((Connection) element);
      if (r == null) {
         return;
      }
      DefaultOutputHandler.startData(context, id);
      context.serialize("NodeRealizer", r);
      GraphElementSerializer extra = (GraphElementSerializer) context.lookup(GraphElementSerializer.class);
      if (extra != null) {
         extra.write(context, element);
      }
      context.getWriter().writeEndElement();
   }
}

/*
 * Writes an edge's realizer as its graphics data. An edge without a realizer gets none.
 */
package graphml.io.handlers;

import app.graph.NodeCursor;
import app.table.Diagram2D;
import app.table.EdgeRealizer;
import graphml.io.KeyScope;
import graphml.io.output.OutputHandler;
import graphml.io.output.WriteContext;

class EdgeOutputHandler implements OutputHandler
{
   EdgeOutputHandler(GraphMLIOHandler handler) {
   }

   /**
    * The key type edgegraphics is the same one EdgeInputHandler matches when it reads the file
    * back.
    */
   public void writeKey(WriteContext context, String id) {
      DefaultOutputHandler.key(context, id, KeyScope.EDGE, "edgegraphics");
   }

   public void writeData(WriteContext context, KeyScope scope, Object element, String id) {
      // Elements in the node or graph scope get no data from this handler.
      if (scope != KeyScope.EDGE) {
         return;
      }
      EdgeRealizer r = ((Diagram2D) context.getGraph()).getRealizer((NodeCursor) element);
      // No realizer means no data element at all, rather than an empty one.
      if (r == null) {
         return;
      }
      // The data element is opened before serializing and closed after it, so the realizer element
      // nests inside it.
      DefaultOutputHandler.startData(context, id);
      context.serialize("EdgeRealizer", r);
      context.getWriter().writeEndElement();
   }
}

/*
 * At the start of a write, lets the writer's WriteExtension declare its namespaces on the root
 * element.
 */
package graphml.io.handlers;

import graphml.io.output.WriteContext;
import graphml.io.output.WriteListener;

class GraphWriteListener implements WriteListener
{
   GraphWriteListener(GraphMLIOHandler handler) {
   }

   public void writeStarted(WriteContext context) {
      WriteExtension extension = (WriteExtension) context.lookup(WriteExtension.class);
      if (extension != null) {
         extension.declareNamespaces(context.getWriter());
      }
   }
}

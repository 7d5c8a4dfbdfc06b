/*
 * Writes the table that a diagram's element factory keeps for a node, inside that node's
 * graphics data.
 */
package graphml.io.handlers;

import app.graph.Graph;
import app.table.factory.ElementFactory;
import graphml.io.output.GraphElementSerializer;
import graphml.io.output.WriteContext;

class TableElementSerializer implements GraphElementSerializer
{
   private final ElementFactory factory;

   TableElementSerializer(ElementFactory factory, Graph graph) {
      this.factory = factory;
   }

   public void write(WriteContext context, Object node) {
      context.serialize("Table", factory.getTable(node));
   }
}

/*
 * Reads an edge label; the same as a node label, created as an edge label.
 */
package graphml.io.handlers;

import app.table.Label;

class EdgeLabelDeserializer extends NodeLabelDeserializer
{
   EdgeLabelDeserializer(GraphMLIOHandler handler) {
      super(handler);
   }

   public String getName() {
      return "EdgeLabel";
   }

   Label createLabel(LabelFactory factory) {
      return factory.createEdgeLabel();
   }
}

/*
 * Creates plain node and edge labels.
 */
package graphml.io.handlers;

import app.table.EdgeLabel;
import app.table.Label;
import app.table.NodeLabel;

class DefaultLabelFactory implements LabelFactory
{
   /**
    * The handler is not kept. Each call returns a new label, so no two elements share one.
    */
   DefaultLabelFactory(GraphMLIOHandler handler) {
   }

   public Label createNodeLabel() {
      return new NodeLabel();
   }

   public Label createEdgeLabel() {
      return new EdgeLabel();
   }
}

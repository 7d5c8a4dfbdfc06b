/*
 * Sets the node's parent in the diagram's hierarchy.
 */
package graphml.io.handlers;

import app.graph.Connection;
import app.graph.Graph;
import app.table.Diagram2D;

class DefaultGroupFactory implements GroupFactory
{
   DefaultGroupFactory(GraphMLIOHandler handler) {
   }

   public void setParent(Graph graph, Object node, Object group) {
      ((Diagram2D) graph).setParent((Connection) node, (Connection) group);
   }
}

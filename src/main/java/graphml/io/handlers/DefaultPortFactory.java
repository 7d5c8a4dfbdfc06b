/*
 * Sets the source or target port offset on the edge's current realizer; an edge without one is
 * left alone.
 */
package graphml.io.handlers;

import app.graph.Graph;
import app.graph.NodeCursor;
import app.table.Diagram2D;
import app.table.EdgeRealizer;

import java.awt.geom.Point2D;

class DefaultPortFactory implements PortFactory
{
   DefaultPortFactory(GraphMLIOHandler handler) {
   }

   public void setPort(Graph graph, Object edge, boolean source, Point2D offset) {
      EdgeRealizer r = ((Diagram2D) graph).getRealizer((NodeCursor) edge);
      if (r == null) {
         return;
      }
      if (source) {
         r.sourcePort = offset;
      } else {
         r.targetPort = offset;
      }
   }
}

/*
 * Gives new nodes a shape realizer and new edges a poly-line realizer, the default kinds an
 * element keeps when its graphics data is missing or of an unknown kind.
 */
package graphml.io.handlers;

import app.table.EdgeRealizer;
import app.table.NodeRealizer;
import app.table.PolyLineEdgeRealizer;
import app.table.ShapeNodeRealizer;

class DefaultRealizerFactory implements RealizerFactory
{
   DefaultRealizerFactory(GraphMLIOHandler handler) {
   }

   public NodeRealizer createNodeRealizer() {
      return new ShapeNodeRealizer();
   }

   public EdgeRealizer createEdgeRealizer() {
      return new PolyLineEdgeRealizer();
   }
}

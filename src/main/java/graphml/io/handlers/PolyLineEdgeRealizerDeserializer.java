/*
 * Poly-line edge kind for reading: creates a poly-line realizer.
 */
package graphml.io.handlers;

import app.table.PolyLineEdgeRealizer;

class PolyLineEdgeRealizerDeserializer extends RealizerDeserializer
{
   PolyLineEdgeRealizerDeserializer() {
      super("PolyLineEdge");
   }

   public Object createRealizer() {
      return new PolyLineEdgeRealizer();
   }
}

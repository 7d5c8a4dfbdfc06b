/*
 * Poly-line edge kind for writing: a PolyLineEdge element with no children of its own.
 */
package graphml.io.handlers;

import app.table.PolyLineEdgeRealizer;

class PolyLineEdgeRealizerSerializer extends RealizerSerializer
{
   PolyLineEdgeRealizerSerializer() {
      super("PolyLineEdge", PolyLineEdgeRealizer.class);
   }
}

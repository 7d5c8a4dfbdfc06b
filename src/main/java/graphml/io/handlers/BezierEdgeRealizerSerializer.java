/*
 * Bezier edge kind, for writing only: a BezierEdge element with no children of its own.
 */
package graphml.io.handlers;

import app.table.BezierEdgeRealizer;

class BezierEdgeRealizerSerializer extends RealizerSerializer
{
   BezierEdgeRealizerSerializer() {
      super("BezierEdge", BezierEdgeRealizer.class);
   }
}

/*
 * Spline edge kind, for writing only: a SplineEdge element with no children of its own.
 */
package graphml.io.handlers;

import app.table.SplineEdgeRealizer;

class SplineEdgeRealizerSerializer extends RealizerSerializer
{
   SplineEdgeRealizerSerializer() {
      super("SplineEdge", SplineEdgeRealizer.class);
   }
}

/*
 * Creates the nodes and edges the parser reads, in the parser's graph. Subclasses set up the new
 * elements further.
 */
package graphml.io.input;

import app.graph.Connection;

public class GraphBuilder
{
   public Object createNode(GraphMLParser parser) {
      return parser.getGraph().createNode();
   }

   public Object createEdge(GraphMLParser parser, Object source, Object target) {
      return parser.getGraph().createEdge((Connection) source, (Connection) target);
   }
}

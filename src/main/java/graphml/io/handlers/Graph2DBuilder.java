/*
 * Builds a Diagram2D: each new node and edge gets the default realizer of the parser's
 * RealizerFactory, which its graphics data may then replace.
 */
package graphml.io.handlers;

import app.graph.Connection;
import app.graph.NodeCursor;
import app.table.Diagram2D;
import graphml.io.input.GraphBuilder;
import graphml.io.input.GraphMLParser;

class Graph2DBuilder extends GraphBuilder
{
   public Object createNode(GraphMLParser parser) {
      Object node = super.createNode(parser);
      RealizerFactory factory = (RealizerFactory) parser.lookup(RealizerFactory.class);
      ((Diagram2D) parser.getGraph()).setRealizer((Connection) node, factory.createNodeRealizer());
      return node;
   }

   public Object createEdge(GraphMLParser parser, Object source, Object target) {
      Object edge = super.createEdge(parser, source, target);
      RealizerFactory factory = (RealizerFactory) parser.lookup(RealizerFactory.class);
      ((Diagram2D) parser.getGraph()).setRealizer((NodeCursor) edge, factory.createEdgeRealizer());
      return edge;
   }
}

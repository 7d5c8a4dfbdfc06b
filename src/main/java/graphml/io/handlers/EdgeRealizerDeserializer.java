/*
 * Reads an edge's realizer element the same way and sets the realizer on the edge.
 */
package graphml.io.handlers;

import app.graph.NodeCursor;
import app.table.Diagram2D;
import app.table.EdgeRealizer;
import graphml.io.input.GraphMLParser;

import org.w3c.dom.Element;

class EdgeRealizerDeserializer extends NodeRealizerDeserializer
{
   EdgeRealizerDeserializer(GraphMLIOHandler handler) {
      super(handler);
   }

   public String getName() {
      return "EdgeRealizer";
   }

   public Object deserialize(Element e, Object target, GraphMLParser parser) {
      Object r = read(e, parser);
      if (r != null) {
         ((Diagram2D) parser.getGraph()).setRealizer((NodeCursor) target, (EdgeRealizer) r);
      }
      return r;
   }
}

/*
 * Reads a node's realizer element through the newest registered realizer kind of that element
 * name: creates the realizer, reads each child by name, lets the kind read its own children and
 * sets the realizer on the node. An unknown kind keeps the builder's default realizer when
 * IGNORE_UNKNOWN_REALIZERS is set, otherwise reading stops.
 */
package graphml.io.handlers;

import app.graph.Connection;
import app.table.Diagram2D;
import app.table.NodeRealizer;
import graphml.io.input.Deserializer;
import graphml.io.input.GraphMLParser;

import java.util.Iterator;

import org.w3c.dom.Element;

class NodeRealizerDeserializer implements Deserializer
{
   static final String IGNORE_UNKNOWN_REALIZERS = "y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS";

   final GraphMLIOHandler handler;

   NodeRealizerDeserializer(GraphMLIOHandler handler) {
      this.handler = handler;
   }

   public String getName() {
      return "NodeRealizer";
   }

   /** Creates and reads the realizer, or gives null for an ignored unknown kind. */
   Object read(Element e, GraphMLParser parser) {
      RealizerDeserializer kind = null;
      for (Iterator i = GraphMLIOHandler.getDeserializers(handler).iterator(); i.hasNext() && kind == null;) {
         RealizerDeserializer candidate = (RealizerDeserializer) i.next();
         if (candidate.getName().equals(e.getLocalName())) {
            kind = candidate;
         }
      }
      if (kind == null) {
         if (Boolean.TRUE.equals(parser.getProperty(IGNORE_UNKNOWN_REALIZERS))) {
            return null;
         }
         throw new IllegalArgumentException("no deserializer for " + e.getLocalName());
      }
      Object r = kind.createRealizer();
      for (Iterator i = GraphMLParser.children(e).iterator(); i.hasNext();) {
         Element child = (Element) i.next();
         parser.deserialize(child.getLocalName(), child, r);
      }
      kind.read(e, r, parser);
      return r;
   }

   public Object deserialize(Element e, Object target, GraphMLParser parser) {
      Object r = read(e, parser);
      if (r != null) {
         ((Diagram2D) parser.getGraph()).setRealizer((Connection) target, (NodeRealizer) r);
      }
      return r;
   }
}

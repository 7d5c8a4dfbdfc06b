/*
 * Reads a node's graphics data: the first child is the realizer, later children (the table) are
 * read by their element name with the node as target.
 */
package graphml.io.handlers;

import graphml.io.input.GraphMLParser;
import graphml.io.input.InputHandler;

import java.util.List;

import org.w3c.dom.Element;

class NodeInputHandler implements InputHandler
{
   NodeInputHandler(GraphMLIOHandler handler) {
   }

   /** Whether e is a data element whose key has the given attribute value. */
   static boolean isData(Element e, GraphMLParser parser, String attr, String value) {
      if (!"data".equals(e.getLocalName())) {
         return false;
      }
      Element key = parser.getKey(e);
      return key != null && value.equals(key.getAttribute(attr));
   }

   public boolean handle(Element e, GraphMLParser parser) {
      if (!isData(e, parser, DefaultOutputHandler.TYPE_ATTR, "nodegraphics")) {
         return false;
      }
      List children = GraphMLParser.children(e);
      for (int i = 0; i < children.size(); i++) {
         Element child = (Element) children.get(i);
         parser.deserialize(i == 0 ? "NodeRealizer" : child.getLocalName(), child, parser.getCurrent());
      }
      return true;
   }
}

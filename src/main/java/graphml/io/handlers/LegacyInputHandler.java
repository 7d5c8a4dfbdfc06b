/*
 * Reads graphics data from files whose keys name it only by attr.name (nodegraphics or
 * edgegraphics) and carry no key type attribute.
 */
package graphml.io.handlers;

import graphml.io.input.GraphMLParser;
import graphml.io.input.InputHandler;

import org.w3c.dom.Element;

class LegacyInputHandler implements InputHandler
{
   LegacyInputHandler(GraphMLIOHandler handler) {
   }

   public boolean handle(Element e, GraphMLParser parser) {
      Element key = "data".equals(e.getLocalName()) ? parser.getKey(e) : null;
      if (key == null || key.hasAttribute(DefaultOutputHandler.TYPE_ATTR)) {
         return false;
      }
      String kind = key.getAttribute("attr.name");
      String name = "nodegraphics".equals(kind) ? "NodeRealizer" : "edgegraphics".equals(kind) ? "EdgeRealizer" : null;
      if (name == null) {
         return false;
      }
      parser.deserialize(name, GraphMLParser.child(e, null), parser.getCurrent());
      return true;
   }
}

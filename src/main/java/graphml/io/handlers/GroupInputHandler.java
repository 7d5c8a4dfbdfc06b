/*
 * Reads a graph nested in a node: its nodes are created as usual and become children of that
 * node.
 */
package graphml.io.handlers;

import graphml.io.input.GraphMLParser;
import graphml.io.input.InputHandler;

import java.util.Iterator;

import org.w3c.dom.Element;

class GroupInputHandler implements InputHandler
{
   GroupInputHandler(GraphMLIOHandler handler) {
   }

   public boolean handle(Element e, GraphMLParser parser) {
      if (!"graph".equals(e.getLocalName())) {
         return false;
      }
      Object group = parser.getCurrent();
      GroupFactory factory = (GroupFactory) parser.lookup(GroupFactory.class);
      for (Iterator i = parser.parseGraph(e).iterator(); i.hasNext();) {
         factory.setParent(parser.getGraph(), i.next(), group);
      }
      return true;
   }
}

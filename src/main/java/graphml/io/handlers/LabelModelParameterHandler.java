/*
 * Sorts the children of a LabelModel element: slot 0 holds the parameter applied at once, slot 1
 * a column or row parameter that LabelParameterFilter holds back until the table is read. In each
 * slot the last matching child wins.
 */
package graphml.io.handlers;

import graphml.io.input.GraphMLParser;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

class LabelModelParameterHandler
{
   private final String[] names = new String[2];
   private final Node[] nodes = new Node[2];

   static String[] getParameterNames(LabelModelParameterHandler handler) {
      return handler.names;
   }

   static Node[] getParameterNodes(LabelModelParameterHandler handler) {
      return handler.nodes;
   }

   void scan(Node labelModel) {
      NodeFilter filter = new LabelParameterFilter(this);
      for (Iterator i = GraphMLParser.children((Element) labelModel).iterator(); i.hasNext();) {
         Node child = (Node) i.next();
         if (filter.accept(child)) {
            names[0] = child.getLocalName();
            nodes[0] = child;
         }
      }
   }
}

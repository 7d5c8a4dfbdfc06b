/*
 * Reads the attribute map of the graph, a node or an edge and keeps it, per parser, in a map
 * registered on the graph under ATTRIBUTES_KEY when the first one is read. DefaultOutputHandler's
 * reading partner; added for every graph and always last.
 */
package graphml.io.handlers;

import app.graph.NodeMap;
import graphml.io.input.GraphMLParser;
import graphml.io.input.InputHandler;

import org.w3c.dom.Element;

class LabelInputHandler implements InputHandler
{
   private NodeMap store;

   LabelInputHandler(GraphMLIOHandler handler) {
   }

   public boolean handle(Element e, GraphMLParser parser) {
      if (!NodeInputHandler.isData(e, parser, DefaultOutputHandler.TYPE_ATTR, "attributes")) {
         return false;
      }
      Element child = GraphMLParser.child(e, null);
      if (child != null) {
         if (store == null) {
            store = new NodeMap();
            parser.getGraph().addDataProvider(DefaultOutputHandler.ATTRIBUTES_KEY, store);
         }
         store.set(parser.getCurrent(), parser.deserialize(child.getLocalName(), child, parser.getCurrent()));
      }
      return true;
   }
}

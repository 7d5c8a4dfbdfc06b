/*
 * Reads an edge's graphics data into its realizer, and its port data into the end offsets of the
 * realizer just read.
 */
package graphml.io.handlers;

import graphml.io.input.GraphMLParser;
import graphml.io.input.InputHandler;

import java.awt.geom.Point2D;

import org.w3c.dom.Element;

class EdgeInputHandler implements InputHandler
{
   EdgeInputHandler(GraphMLIOHandler handler) {
   }

   /**
    * Returns true when the element is edge graphics or port graphics data and has been consumed.
    * It returns false for any other data.
    */
   public boolean handle(Element e, GraphMLParser parser) {
      if (NodeInputHandler.isData(e, parser, DefaultOutputHandler.TYPE_ATTR, "edgegraphics")) {
         // The first child, whatever its name, is read as the realizer for the edge the parser is
         // currently on.
         parser.deserialize("EdgeRealizer", GraphMLParser.child(e, null), parser.getCurrent());
         return true;
      }
      if (!NodeInputHandler.isData(e, parser, DefaultOutputHandler.TYPE_ATTR, "portgraphics")) {
         return false;
      }
      // Port data without a Ports child is still reported as handled.
      Element ports = GraphMLParser.child(e, "Ports");
      if (ports != null) {
         PortFactory factory = (PortFactory) parser.lookup(PortFactory.class);
         String[] ends = {"source", "target"};
         // Index 0 is the source end and 1 the target end. An end with no attribute is skipped, so
         // its offset stays as it was.
         for (int i = 0; i < 2; i++) {
            if (ports.hasAttribute(ends[i])) {
               factory.setPort(parser.getGraph(), parser.getCurrent(), i == 0,
                  (Point2D) parser.fromText(ports.getAttribute(ends[i]), Point2D.class));
            }
         }
      }
      return true;
   }
}

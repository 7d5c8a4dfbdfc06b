/*
 * Reads a Path element's Point children into an edge realizer's bends, replacing any it had.
 */
package graphml.io.handlers;

import app.table.EdgeRealizer;
import graphml.io.input.Deserializer;
import graphml.io.input.GraphMLParser;

import java.awt.geom.Point2D;
import java.util.Iterator;

import org.w3c.dom.Element;

/**
 * Registered as Path, it casts the target to an EdgeRealizer, empties its bends and appends one
 * Point2D.Double per Point child in document order, returning the same realizer.
 */
class PathDeserializer implements Deserializer
{
   public String getName() {
      return "Path";
   }

   public Object deserialize(Element e, Object target, GraphMLParser parser) {
      EdgeRealizer r = (EdgeRealizer) target;
      // Clearing first means a Path element without Point children leaves the edge with no bends.
      r.bends.clear();
      for (Iterator i = GraphMLParser.children(e).iterator(); i.hasNext();) {
         Element p = (Element) i.next();
         // Other children are skipped; a non-numeric or missing x or y throws
         // NumberFormatException from parseDouble.
         if ("Point".equals(p.getLocalName())) {
            r.bends.add(new Point2D.Double(Double.parseDouble(p.getAttribute("x")),
                                           Double.parseDouble(p.getAttribute("y"))));
         }
      }
      return r;
   }
}

/*
 * Reads an Arrows element into an edge realizer's source and target arrow types.
 */
package graphml.io.handlers;

import app.table.ArrowType;
import app.table.EdgeRealizer;
import graphml.io.input.Deserializer;
import graphml.io.input.GraphMLParser;

import org.w3c.dom.Element;

class ArrowsDeserializer implements Deserializer
{
   public String getName() {
      return "Arrows";
   }

   /**
    * The target must be an EdgeRealizer, or the cast throws. Source and target are both converted
    * by the parser as ArrowType. The same realizer object is returned.
    */
   public Object deserialize(Element e, Object target, GraphMLParser parser) {
      EdgeRealizer r = (EdgeRealizer) target;
      r.sourceArrow = (ArrowType) parser.fromText(e.getAttribute("source"), ArrowType.class);
      r.targetArrow = (ArrowType) parser.fromText(e.getAttribute("target"), ArrowType.class);
      return r;
   }
}

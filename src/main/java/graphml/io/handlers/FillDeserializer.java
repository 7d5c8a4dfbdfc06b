/*
 * Reads a Fill element into a node realizer's fill colour.
 */
package graphml.io.handlers;

import app.table.NodeRealizer;
import graphml.io.input.Deserializer;
import graphml.io.input.GraphMLParser;

import java.awt.Color;

import org.w3c.dom.Element;

class FillDeserializer implements Deserializer
{
   public String getName() {
      return "Fill";
   }

   /**
    * Always overwrites fillColor with the converted color attribute and returns the same object. A
    * target that is not a NodeRealizer fails the cast.
    */
   public Object deserialize(Element e, Object target, GraphMLParser parser) {
      ((NodeRealizer) target).fillColor = (Color) parser.fromText(e.getAttribute("color"), Color.class);
      return target;
   }
}

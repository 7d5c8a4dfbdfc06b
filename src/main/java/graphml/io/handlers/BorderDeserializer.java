/*
 * Reads a Border element into a realizer's line colour and line type; a missing attribute gives
 * null.
 */
package graphml.io.handlers;

import app.table.LineType;
import app.table.Realizer;
import graphml.io.input.Deserializer;
import graphml.io.input.GraphMLParser;

import java.awt.Color;

import org.w3c.dom.Element;

class BorderDeserializer implements Deserializer
{
   public String getName() {
      return "Border";
   }

   public Object deserialize(Element e, Object target, GraphMLParser parser) {
      Realizer r = (Realizer) target;
      r.lineColor = (Color) parser.fromText(e.getAttribute("color"), Color.class);
      r.lineType = (LineType) parser.fromText(e.getAttribute("type"), LineType.class);
      return r;
   }
}

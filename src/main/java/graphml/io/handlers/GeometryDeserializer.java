/*
 * Reads a Geometry element into a node realizer's position and size.
 */
package graphml.io.handlers;

import app.table.NodeRealizer;
import graphml.io.input.Deserializer;
import graphml.io.input.GraphMLParser;

import org.w3c.dom.Element;

class GeometryDeserializer implements Deserializer
{
   public String getName() {
      return "Geometry";
   }

   /**
    * Fields are set one by one, so text that is not a number throws part way through. A bad width,
    * for example, leaves x and y already updated but width and height unchanged.
    */
   public Object deserialize(Element e, Object target, GraphMLParser parser) {
      NodeRealizer r = (NodeRealizer) target;
      r.x = Double.parseDouble(e.getAttribute("x"));
      r.y = Double.parseDouble(e.getAttribute("y"));
      r.width = Double.parseDouble(e.getAttribute("width"));
      r.height = Double.parseDouble(e.getAttribute("height"));
      return r;
   }
}

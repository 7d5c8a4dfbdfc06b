/*
 * Shape node kind for reading: creates a shape realizer and reads its Shape type.
 */
package graphml.io.handlers;

import app.table.ShapeNodeRealizer;
import graphml.io.input.GraphMLParser;

import org.w3c.dom.Element;

class ShapeNodeRealizerDeserializer extends RealizerDeserializer
{
   ShapeNodeRealizerDeserializer() {
      super("ShapeNode");
   }

   public Object createRealizer() {
      return new ShapeNodeRealizer();
   }

   public void read(Element realizerElement, Object realizer, GraphMLParser parser) {
      Element shape = GraphMLParser.child(realizerElement, "Shape");
      if (shape != null && shape.hasAttribute("type")) {
         ((ShapeNodeRealizer) realizer).shapeType = shape.getAttribute("type");
      }
   }
}

/*
 * Arc edge kind for reading: creates an arc realizer and reads its Arc height.
 */
package graphml.io.handlers;

import app.table.ArcEdgeRealizer;
import graphml.io.input.GraphMLParser;

import org.w3c.dom.Element;

class ArcEdgeRealizerDeserializer extends RealizerDeserializer
{
   ArcEdgeRealizerDeserializer() {
      super("ArcEdge");
   }

   public Object createRealizer() {
      return new ArcEdgeRealizer();
   }

   public void read(Element realizerElement, Object realizer, GraphMLParser parser) {
      Element arc = GraphMLParser.child(realizerElement, "Arc");
      if (arc != null) {
         ((ArcEdgeRealizer) realizer).height = Double.parseDouble(arc.getAttribute("height"));
      }
   }
}

/*
 * Group node kind for reading: creates a group realizer and reads its closed State.
 */
package graphml.io.handlers;

import app.table.GroupNodeRealizer;
import graphml.io.input.GraphMLParser;

import org.w3c.dom.Element;

class GroupNodeRealizerDeserializer extends RealizerDeserializer
{
   GroupNodeRealizerDeserializer() {
      super("GroupNode");
   }

   public Object createRealizer() {
      return new GroupNodeRealizer();
   }

   public void read(Element realizerElement, Object realizer, GraphMLParser parser) {
      Element state = GraphMLParser.child(realizerElement, "State");
      if (state != null) {
         ((GroupNodeRealizer) realizer).closed = Boolean.parseBoolean(state.getAttribute("closed"));
      }
   }
}

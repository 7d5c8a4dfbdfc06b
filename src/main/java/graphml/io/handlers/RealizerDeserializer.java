/*
 * One realizer kind for reading: the element name it reads and the realizer it creates. The node
 * and edge realizer deserializers read the shared parts and then call read for the kind's own
 * children, which reads none by default.
 */
package graphml.io.handlers;

import graphml.io.input.GraphMLParser;

import org.w3c.dom.Element;

public abstract class RealizerDeserializer
{
   private final String name;

   protected RealizerDeserializer(String elementName) {
      this.name = elementName;
   }

   public String getName() {
      return name;
   }

   public abstract Object createRealizer();

   public void read(Element realizerElement, Object realizer, GraphMLParser parser) {
   }
}

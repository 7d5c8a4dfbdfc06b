/*
 * One realizer kind for writing: the element name it is written under and the realizer class it
 * takes. The node and edge realizer serializers write the shared parts and then call write for
 * the kind's own children, which writes none by default.
 */
package graphml.io.handlers;

import graphml.io.output.WriteContext;

public abstract class RealizerSerializer
{
   private final String name;
   private final Class realizerClass;

   protected RealizerSerializer(String elementName, Class realizerClass) {
      this.name = elementName;
      this.realizerClass = realizerClass;
   }

   public String getName() {
      return name;
   }

   public boolean canHandle(Object realizer) {
      return realizerClass.isInstance(realizer);
   }

   public void write(Object realizer, WriteContext context) {
   }
}

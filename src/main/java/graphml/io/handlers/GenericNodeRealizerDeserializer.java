/*
 * Generic node kind for reading: creates a generic node realizer.
 */
package graphml.io.handlers;

import app.table.GenericNodeRealizer;

class GenericNodeRealizerDeserializer extends RealizerDeserializer
{
   GenericNodeRealizerDeserializer() {
      super("GenericNode");
   }

   public Object createRealizer() {
      return new GenericNodeRealizer();
   }
}

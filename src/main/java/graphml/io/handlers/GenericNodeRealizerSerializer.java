/*
 * Generic node kind for writing: a GenericNode element with no children of its own.
 */
package graphml.io.handlers;

import app.table.GenericNodeRealizer;

class GenericNodeRealizerSerializer extends RealizerSerializer
{
   GenericNodeRealizerSerializer() {
      super("GenericNode", GenericNodeRealizer.class);
   }
}

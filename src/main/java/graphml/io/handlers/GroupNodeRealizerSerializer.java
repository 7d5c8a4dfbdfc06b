/*
 * Group node kind for writing: a GroupNode element whose own child is its closed State.
 */
package graphml.io.handlers;

import app.table.GroupNodeRealizer;
import graphml.io.output.WriteContext;

class GroupNodeRealizerSerializer extends RealizerSerializer
{
   GroupNodeRealizerSerializer() {
      super("GroupNode", GroupNodeRealizer.class);
   }

   public void write(Object realizer, WriteContext context) {
      context.getWriter().writeStartElement("State", DefaultWriteExtension.Y_NS)
         .writeAttribute("closed", String.valueOf(((GroupNodeRealizer) realizer).closed))
         .writeEndElement();
   }
}

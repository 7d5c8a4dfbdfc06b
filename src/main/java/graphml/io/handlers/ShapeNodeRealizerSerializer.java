/*
 * Shape node kind for writing: a ShapeNode element whose own child is the Shape type.
 */
package graphml.io.handlers;

import app.table.ShapeNodeRealizer;
import graphml.io.output.WriteContext;

class ShapeNodeRealizerSerializer extends RealizerSerializer
{
   ShapeNodeRealizerSerializer() {
      super("ShapeNode", ShapeNodeRealizer.class);
   }

   public void write(Object realizer, WriteContext context) {
      context.getWriter().writeStartElement("Shape", DefaultWriteExtension.Y_NS)
         .writeAttribute("type", ((ShapeNodeRealizer) realizer).shapeType)
         .writeEndElement();
   }
}

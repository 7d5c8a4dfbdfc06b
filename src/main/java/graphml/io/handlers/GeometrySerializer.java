/*
 * Writes a node realizer's position and size as a Geometry element.
 */
package graphml.io.handlers;

import app.table.NodeRealizer;
import graphml.io.output.Serializer;
import graphml.io.output.WriteContext;

/**
 * Registered under the name Geometry, it casts the value to a NodeRealizer and writes the
 * realizer's x, y, width and height as attributes of one element in the Y namespace.
 */
class GeometrySerializer implements Serializer
{
   public String getName() {
      return "Geometry";
   }

   public void serialize(Object value, WriteContext context) {
      NodeRealizer r = (NodeRealizer) value;
      // Start and end are written in one chain, so Geometry never gets child elements.
      context.getWriter().writeStartElement("Geometry", DefaultWriteExtension.Y_NS)
         .writeAttribute("x", String.valueOf(r.x))
         .writeAttribute("y", String.valueOf(r.y))
         .writeAttribute("width", String.valueOf(r.width))
         .writeAttribute("height", String.valueOf(r.height))
         .writeEndElement();
   }
}

/*
 * Writes an edge realizer's bends as a Path element with one Point child per bend.
 */
package graphml.io.handlers;

import app.table.EdgeRealizer;
import graphml.io.output.Serializer;
import graphml.io.output.WriteContext;
import graphml.io.output.XmlWriter;

import java.awt.geom.Point2D;
import java.util.Iterator;

/**
 * Registered as Path, it opens a Path element, writes each bend of the EdgeRealizer in list order
 * as an empty Point child, then closes Path.
 */
class PathSerializer implements Serializer
{
   public String getName() {
      return "Path";
   }

   public void serialize(Object value, WriteContext context) {
      XmlWriter w = context.getWriter();
      w.writeStartElement("Path", DefaultWriteExtension.Y_NS);
      for (Iterator i = ((EdgeRealizer) value).bends.iterator(); i.hasNext();) {
         Point2D p = (Point2D) i.next();
         // A bend at (10, 2.5) writes x="10.0" and y="2.5", which Double.parseDouble in
         // PathDeserializer reads back as the same doubles.
         w.writeStartElement("Point", DefaultWriteExtension.Y_NS)
            .writeAttribute("x", String.valueOf(p.getX()))
            .writeAttribute("y", String.valueOf(p.getY()))
            .writeEndElement();
      }
      // Path is closed even with no bends, giving an empty element that reads back as an empty
      // bend list.
      w.writeEndElement();
   }
}

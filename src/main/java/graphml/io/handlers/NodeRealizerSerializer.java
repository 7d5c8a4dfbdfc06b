/*
 * Writes a node realizer through the newest registered realizer kind that takes it: the kind's
 * element holding Geometry, Fill, Border, the labels and the kind's own children. A realizer no
 * kind takes is skipped when IGNORE_UNKNOWN_REALIZERS is set, otherwise the write stops.
 */
package graphml.io.handlers;

import app.table.Realizer;
import graphml.io.output.GraphMLWriteException;
import graphml.io.output.Serializer;
import graphml.io.output.WriteContext;
import graphml.io.output.XmlWriter;

import java.util.Iterator;

class NodeRealizerSerializer implements Serializer
{
   static final String IGNORE_UNKNOWN_REALIZERS = "y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS";

   final GraphMLIOHandler handler;
   private final String name, labelName;
   private final String[] parts;

   NodeRealizerSerializer(GraphMLIOHandler handler) {
      this(handler, "NodeRealizer", new String[] {"Geometry", "Fill", "Border"}, "NodeLabel");
   }

   /** The parts are written by name before the labels. */
   NodeRealizerSerializer(GraphMLIOHandler handler, String name, String[] parts, String labelName) {
      this.handler = handler;
      this.name = name;
      this.parts = parts;
      this.labelName = labelName;
   }

   public String getName() {
      return name;
   }

   /** The first (newest) registered kind that takes the realizer, or null after the check. */
   private RealizerSerializer find(Object realizer, WriteContext context) {
      for (Iterator i = GraphMLIOHandler.getSerializers(handler).iterator(); i.hasNext();) {
         RealizerSerializer kind = (RealizerSerializer) i.next();
         if (kind.canHandle(realizer)) {
            return kind;
         }
      }
      if (Boolean.TRUE.equals(context.getProperty(IGNORE_UNKNOWN_REALIZERS))) {
         return null;
      }
      throw new GraphMLWriteException("no serializer for " + realizer.getClass().getName());
   }

   public void serialize(Object value, WriteContext context) {
      RealizerSerializer kind = find(value, context);
      if (kind == null) {
         return;
      }
      XmlWriter w = context.getWriter();
      w.writeStartElement(kind.getName(), DefaultWriteExtension.Y_NS);
      for (int i = 0; i < parts.length; i++) {
         context.serialize(parts[i], value);
      }
      for (Iterator i = ((Realizer) value).labels.iterator(); i.hasNext();) {
         context.serialize(labelName, i.next());
      }
      kind.write(value, context);
      w.writeEndElement();
   }
}

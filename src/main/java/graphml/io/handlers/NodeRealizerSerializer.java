/*
 * Writes a node realizer through the newest registered realizer kind that takes it: the kind's
 * element holding Geometry, Fill, Border, the labels and the kind's own children. A realizer no
 * kind takes is skipped when IGNORE_UNKNOWN_REALIZERS is set, otherwise the write stops.
 */
package graphml.io.handlers;

import app.table.NodeRealizer;
import graphml.io.output.GraphMLWriteException;
import graphml.io.output.Serializer;
import graphml.io.output.WriteContext;
import graphml.io.output.XmlWriter;

import java.util.Iterator;

class NodeRealizerSerializer implements Serializer
{
   static final String IGNORE_UNKNOWN_REALIZERS = "y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS";

   final GraphMLIOHandler handler;

   NodeRealizerSerializer(GraphMLIOHandler handler) {
      this.handler = handler;
   }

   public String getName() {
      return "NodeRealizer";
   }

   /** The first (newest) registered kind that takes the realizer, or null after the check. */
   RealizerSerializer find(Object realizer, WriteContext context) {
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
      NodeRealizer r = (NodeRealizer) value;
      XmlWriter w = context.getWriter();
      w.writeStartElement(kind.getName(), DefaultWriteExtension.Y_NS);
      context.serialize("Geometry", r);
      context.serialize("Fill", r);
      context.serialize("Border", r);
      for (Iterator i = r.labels.iterator(); i.hasNext();) {
         context.serialize("NodeLabel", i.next());
      }
      kind.write(r, context);
      w.writeEndElement();
   }
}

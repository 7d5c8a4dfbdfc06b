/*
 * Writes the attribute map kept for each element under ATTRIBUTES_KEY: the graph's through the
 * GraphAttributes serializer, a node's through NodeAttributes and an edge's through
 * EdgeAttributes. Added for every graph, after the graphics handlers. Also holds the key and data
 * helpers the other output handlers share.
 */
package graphml.io.handlers;

import app.graph.DataProvider;
import graphml.io.KeyScope;
import graphml.io.output.OutputHandler;
import graphml.io.output.WriteContext;
import graphml.io.output.XmlAttribute;
import graphml.io.output.XmlWriter;

import java.util.Iterator;
import java.util.Map;

public class DefaultOutputHandler implements OutputHandler
{
   /** Data provider key of the per-element attribute maps. */
   public static final Object ATTRIBUTES_KEY = "graphml.handlers.attributes";

   /** The key attribute naming a data type: the one PostProcessorSerializer's key carries. */
   static final String TYPE_ATTR = typeAttribute();

   private static String typeAttribute() {
      for (Iterator i = new PostProcessorSerializer().getOptions().iterator(); i.hasNext();) {
         XmlAttribute option = (XmlAttribute) i.next();
         if ("postprocessors".equals(option.value)) {
            return option.name;
         }
      }
      throw new IllegalStateException("no key type attribute");
   }

   DefaultOutputHandler(GraphMLIOHandler handler) {
   }

   static void key(WriteContext context, String id, KeyScope scope, String type) {
      context.getWriter().writeStartElement("key", XmlWriter.GRAPHML_NS)
         .writeAttribute("id", id)
         .writeAttribute("for", scope.toString())
         .writeAttribute(TYPE_ATTR, type)
         .writeEndElement();
   }

   static XmlWriter startData(WriteContext context, String id) {
      return context.getWriter().writeStartElement("data", XmlWriter.GRAPHML_NS).writeAttribute("key", id);
   }

   public void writeKey(WriteContext context, String id) {
      key(context, id, KeyScope.ALL, "attributes");
   }

   public void writeData(WriteContext context, KeyScope scope, Object element, String id) {
      DataProvider attributes = context.getGraph().getDataProvider(ATTRIBUTES_KEY);
      Map map = attributes == null ? null : (Map) attributes.get(element);
      if (map == null || map.isEmpty()) {
         return;
      }
      String name = scope == KeyScope.NODE ? "NodeAttributes"
         : scope == KeyScope.EDGE ? "EdgeAttributes" : "GraphAttributes";
      startData(context, id);
      context.serialize(name, map);
      context.getWriter().writeEndElement();
   }
}

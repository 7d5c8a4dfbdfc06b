/*
 * What serializers and output handlers see of a running write: the XML writer, lookups, settings,
 * the elements currently open, serializers by name and the value-to-text conversion.
 */
package graphml.io.output;

import app.graph.Graph;

import java.util.List;

public interface WriteContext
{
   XmlWriter getWriter();

   Object lookup(Class type);

   /** The graph, node and edge objects whose elements are open, outermost first. */
   List getContainers();

   Graph getGraph();

   Object getProperty(String name);

   /** Writes the value with the serializer of that name; nothing for null or an unknown name. */
   void serialize(String name, Object value);

   /** Text of a value through the first value handler for its class, else String.valueOf. */
   String toText(Object value);
}

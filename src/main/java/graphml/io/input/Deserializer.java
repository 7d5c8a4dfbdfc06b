/*
 * Reads one kind of XML element onto a target object; the parser finds it by name.
 */
package graphml.io.input;

import org.w3c.dom.Element;

public interface Deserializer
{
   String getName();

   Object deserialize(Element element, Object target, GraphMLParser parser);
}

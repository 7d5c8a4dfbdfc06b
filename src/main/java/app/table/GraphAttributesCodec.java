/*
 * Writes and reads an element's attribute map as one element holding an Attribute child per entry
 * (name, class name through the ClassNameMapper lookup, and value text). This one handles the
 * graph's map; the node and edge codecs differ only in their name.
 */
package app.table;

import graphml.io.ClassNameMapper;
import graphml.io.handlers.DefaultWriteExtension;
import graphml.io.input.Deserializer;
import graphml.io.input.GraphMLParser;
import graphml.io.output.Serializer;
import graphml.io.output.WriteContext;
import graphml.io.output.XmlWriter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Each call looks up a ClassNameMapper, which may be absent; without one, raw class names are
 * written and read. serialize opens an element named by getName, writes one Attribute child per
 * entry with a non-null value, then closes it. deserialize rebuilds a LinkedHashMap from Attribute
 * children in document order, converting each value's text to the class named in its type.
 * Subclasses override only getName, which changes the outer element name.
 */
public class GraphAttributesCodec implements Serializer, Deserializer
{
	public String getName() {
		return "GraphAttributes";
	}

	public void serialize(Object value, WriteContext context) {
		ClassNameMapper mapper = (ClassNameMapper) context.lookup(ClassNameMapper.class);
		XmlWriter w = context.getWriter();
		w.writeStartElement(getName(), DefaultWriteExtension.Y_NS);
		for (Iterator i = ((Map) value).entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			Object v = e.getValue();
			// Null values are dropped, so after a round trip their keys are simply absent.
			if (v == null) {
				continue;
			}
			// The value's runtime class is recorded, so an Integer value is written as
			// java.lang.Integer.
			String type = v.getClass().getName();
			w.writeStartElement("Attribute", DefaultWriteExtension.Y_NS)
			 .writeAttribute("name", String.valueOf(e.getKey()))
			 .writeAttribute("type", mapper != null ? mapper.mapClassName(type, context) : type)
			 .writeAttribute("value", context.toText(v))
			 .writeEndElement();
		}
		w.writeEndElement();
	}

	public Object deserialize(Element element, Object target, GraphMLParser parser) {
		ClassNameMapper mapper = (ClassNameMapper) parser.lookup(ClassNameMapper.class);
		Map result = new LinkedHashMap();
		for (Iterator i = GraphMLParser.children(element).iterator(); i.hasNext();) {
			Element a = (Element) i.next();
			// Children with other local names are skipped rather than rejected.
			if (!"Attribute".equals(a.getLocalName())) {
				continue;
			}
			String type = a.getAttribute("type");
			if (mapper != null) {
				type = mapper.mapClassName(type, parser);
			}
			Class cls;
			try {
				cls = Class.forName(type);
			} catch (ClassNotFoundException ex) {
				// One unloadable type aborts the whole read, discarding entries already parsed.
				throw new IllegalArgumentException("unknown attribute type " + type, ex);
			}
			// A repeated name keeps its first position in the map but takes the last value read.
			result.put(a.getAttribute("name"), parser.fromText(a.getAttribute("value"), cls));
		}
		return result;
	}
}

/*
 * Reads a Table element onto a node: the TableFactory lookup makes the node's table (none, and the
 * element is skipped, when the graph has no element factory), then the columns and rows are added
 * and their document ids recorded for label parameters that refer to them.
 */
package app.table.model;

import graphml.io.handlers.TableFactory;
import graphml.io.input.Deserializer;
import graphml.io.input.GraphMLParser;

import java.util.Iterator;

import org.w3c.dom.Element;

public class TableModelDeserializer implements Deserializer
{
	public String getName() {
		return "Table";
	}

	public Object deserialize(Element element, Object target, GraphMLParser parser) {
		TableFactory factory = (TableFactory) parser.lookup(TableFactory.class);
		TableModel t = factory == null ? null : factory.createTable(parser, target);
		if (t == null) {
			return null;
		}
		for (Iterator i = GraphMLParser.children(element).iterator(); i.hasNext();) {
			Element e = (Element) i.next();
			Object part;
			if ("Column".equals(e.getLocalName())) {
				part = t.addColumn(size(e, "width", parser));
			} else if ("Row".equals(e.getLocalName())) {
				part = t.addRow(size(e, "height", parser));
			} else {
				continue;
			}
			if (e.hasAttribute("id")) {
				parser.getIds().put(e.getAttribute("id"), part);
			}
		}
		return t;
	}

	private static double size(Element e, String name, GraphMLParser parser) {
		Double d = (Double) parser.fromText(e.getAttribute(name), Double.class);
		return d == null ? 0 : d.doubleValue();
	}
}

/*
 * Makes and keeps the tables of a graph's table nodes. A graph has a factory only once install has
 * been called for it; forGraph finds it (the graph is held weakly).
 */
package app.table.factory;

import app.graph.Graph;
import app.table.model.TableModel;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ElementFactory
{
	private static final Map installed = new WeakHashMap();

	private final Map tables = new HashMap();

	public static ElementFactory forGraph(Graph graph) {
		return (ElementFactory) installed.get(graph);
	}

	/** The graph's factory, created on the first call. */
	public static ElementFactory install(Graph graph) {
		ElementFactory f = forGraph(graph);
		if (f == null) {
			f = new ElementFactory();
			installed.put(graph, f);
		}
		return f;
	}

	/** A new empty table for the node, replacing any earlier one. */
	public TableModel createTable(Object node) {
		TableModel t = new TableModel();
		tables.put(node, t);
		return t;
	}

	public TableModel getTable(Object node) {
		return (TableModel) tables.get(node);
	}
}

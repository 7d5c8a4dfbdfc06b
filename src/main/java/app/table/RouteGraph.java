/*
 * The graph a RouteBuilder segments: a Graph's nodes by index, the edges leaving a node in the
 * order they were created, and which edges end a segment (those the boundary provider maps to
 * Boolean.TRUE).
 */
package app.table;

import app.graph.Connection;
import app.graph.ConnectionIterator;
import app.graph.DataProvider;
import app.graph.Graph;
import app.graph.NodeCursor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class RouteGraph
{
	private final Graph graph;
	private final DataProvider boundaries;

	RouteGraph(Graph graph, DataProvider boundaries) {
		this.graph = graph;
		this.boundaries = boundaries;
	}

	Object nodeAt(int index) {
		return graph.getNodeArray()[index];
	}

	Iterator edgesOf(Object node) {
		List edges = new ArrayList();
		for (ConnectionIterator it = ((Connection)node).outEdges(); it.ok(); it.next()) {
			edges.add(it.edge());
		}
		return edges.iterator();
	}

	boolean isBoundary(NodeCursor edge) {
		return Boolean.TRUE.equals(boundaries.get(edge));
	}
}

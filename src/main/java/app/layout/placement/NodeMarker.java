/*
 * A set of marked nodes.
 */
package app.layout.placement;

import java.util.HashSet;
import java.util.Set;

import app.graph.Connection;
import app.graph.NodeIterator;
import app.graph.NodeList;

class NodeMarker {
	private final Set marked = new HashSet();

	/**
	 * Set semantics make repeats harmless: marking a marked node again, or unmarking a node that
	 * is not marked, leaves the set unchanged.
	 */
	void markNode(Connection node, boolean mark) {
		if (mark) marked.add(node);
		else marked.remove(node);
	}

	void markNodes(NodeList nodes, boolean mark) {
		for (NodeIterator it = nodes.nodes(); it.ok(); it.next()) {
			markNode(it.node(), mark);
		}
	}

	void unmarkNodes(NodeList nodes) {
		markNodes(nodes, false);
	}

	/**
	 * GroupedNodePlacer.findRepresentative asks this of a group's representative to tell whether
	 * that group was already handled.
	 */
	boolean isMarked(Connection node) {
		return marked.contains(node);
	}
}

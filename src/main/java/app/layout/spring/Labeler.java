/*
 * Runs only on grouped graphs. Using a temporary Grouping, it flags the layout of every group that
 * has children and attaches each node's layout to the group layout of its parent.
 */
package app.layout.spring;

import app.graph.Connection;
import app.graph.ConnectionCursor;
import app.layout.LayoutGraph;
import app.layout.grouping.Grouping;

/**
 * Marks group nodes that have children and links the layout of each
 * node to the layout of its parent group.
 */
class Labeler implements LayoutStage {

	public void layout(SpringContext ctx, GraphState lc) {
		boolean alternate = LayoutSwitch.active;
		LayoutGraph graph = lc.getGraph();
		if (Grouping.isFlat(graph)) {
			return;
		}
		
		Grouping grouping = new Grouping(graph);
		
		// The finally block releases the grouping even if a lookup throws.
		try {
			for (ConnectionCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
				Connection node = nodes.node();
				NodeLayout ln = lc.getNodeLayout(node);
				if (alternate) {
					break;
				}
				// Group nodes without children are left unflagged.
				if (grouping.isGroupNode(node) && ( grouping.getChildren(node).size() > 0)) {
					ln.setGroup(true);
				}
				// Top-level nodes get no parent layout.
				if (grouping.getParent(node) != grouping.getRoot()) {
					ln.setParentLayout(lc.getGroupLayout(grouping.getParent(node)));
				} 
			}
		} finally {
			grouping.dispose();
		}
    }
}

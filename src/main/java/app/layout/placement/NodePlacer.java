/*
 * The contract TreeLayouter uses to lay out one node's subtree: a top-down side phase that stores a
 * side code for each child, a bottom-up phase that builds the node's subtree shape from the shapes
 * already built for its children, and an optional edge layouter created before both phases.
 */
package app.layout.placement;

import app.graph.Connection;
import app.graph.DataMap;
import app.graph.NodeMap;
import app.layout.LayoutContext;

public interface NodePlacer {

	void placeNodes(Connection parent, DataMap sides);

	SubtreeShape placeSubtree(NodeMap shapes, NodeMap lengths, LayoutContext context, Connection root, byte side);

	EdgeLayouter createEdgeLayouter(LayoutDescriptor descriptor, LayoutContext context, Connection root);
}

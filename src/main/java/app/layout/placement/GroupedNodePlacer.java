/*
 * Places nodes with another placer while treating groups of sibling nodes as sharing one edge end:
 * each group is a NodeList of nodes keyed by its representative. wrapper() gives the placer to use
 * in the tree; after the port assignment phase the edges to a group's members leave from the point
 * where the representative's edge leaves, and only the representative stays marked.
 */
package app.layout.placement;

import java.util.Iterator;
import java.util.Map;

import app.graph.Connection;
import app.graph.NodeList;

public class GroupedNodePlacer {
	private final NodePlacer inner;
	private final Map groups;
	private final NodeMarker marker = new NodeMarker();

	public GroupedNodePlacer(NodePlacer inner, Map groups) {
		this.inner = inner;
		this.groups = groups;
	}

	public NodePlacer wrapper() {
		return new WrappedNodePlacer(this, inner, OrientationMatrix.IDENTITY);
	}

	// The representative of the group holding the node, else the node itself. Asked for an edge
	// target (skipDone), a member of a group already handled (its representative marked) answers
	// itself. So the first edge into the group shares its start, and the representative's own edge
	// shares its start again, which the other members keep.
	static Connection findRepresentative(GroupedNodePlacer p, Connection node, boolean skipDone) {
		for (Iterator it = p.groups.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			if (!((NodeList) e.getValue()).contains(node)) continue;
			Connection rep = (Connection) e.getKey();
			return skipDone && rep != node && p.marker.isMarked(rep) ? node : rep;
		}
		return node;
	}

	static Map getGroups(GroupedNodePlacer p) {
		return p.groups;
	}

	static NodeMarker getMarker(GroupedNodePlacer p) {
		return p.marker;
	}
}

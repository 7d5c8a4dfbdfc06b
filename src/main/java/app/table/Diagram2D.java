/*
 * A graph that is drawn: each node and edge may carry a realizer, and nodes may sit inside group
 * nodes. Elements without a realizer have no drawing state.
 */
package app.table;

import app.graph.Connection;
import app.graph.Graph;
import app.graph.NodeCursor;

import java.util.HashMap;
import java.util.Map;

public class Diagram2D extends Graph
{
	private final Map nodeRealizers = new HashMap();
	private final Map edgeRealizers = new HashMap();
	private final Map parents = new HashMap();

	public NodeRealizer getRealizer(Connection node) {
		return (NodeRealizer) nodeRealizers.get(node);
	}

	public EdgeRealizer getRealizer(NodeCursor edge) {
		return (EdgeRealizer) edgeRealizers.get(edge);
	}

	public void setRealizer(Connection node, NodeRealizer r) {
		nodeRealizers.put(node, r);
	}

	public void setRealizer(NodeCursor edge, EdgeRealizer r) {
		edgeRealizers.put(edge, r);
	}

	/** The group node that holds the node, or null at the top level. */
	public Connection getParent(Connection node) {
		return (Connection) parents.get(node);
	}

	/** Puts the node into the group; a null group moves it to the top level. */
	public void setParent(Connection node, Connection group) {
		if (group == null) {
			parents.remove(node);
		} else {
			parents.put(node, group);
		}
	}
}

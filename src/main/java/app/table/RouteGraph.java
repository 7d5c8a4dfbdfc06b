/*
 * The graph a RouteBuilder segments: its nodes by index, the connections (edges) leaving a node,
 * and which connections end a segment.
 */
package app.table;

import app.graph.NodeCursor;
import java.util.Iterator;

interface RouteGraph
{

	Object nodeAt(int index);

	Iterator edgesOf(Object node);

	boolean isBoundary(NodeCursor edge);
}

/*
 * The subtree data TreeLayouter keeps per node. A fresh shape holds only the node's own box, top
 * centre at the origin: (-w/2, 0, w, h).
 */
package app.layout.placement;

import app.graph.Connection;

public class SubtreeShape extends SubtreeData {

	SubtreeShape(Connection node, double width, double height) {
		super(node);
		boxes.put(node, new double[] {-width / 2, 0, width, height});
	}
}

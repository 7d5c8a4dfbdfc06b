/*
 * Sets the end points of a node's edges after TreeLayouter has written the layout back.
 */
package app.layout.placement;

import app.graph.Connection;
import app.layout.LayoutContext;

public interface PortAssignment {

	void apply(LayoutContext context, Connection node);
}

/*
 * Runs before the placement phases of TreeLayouter and may change the tree and the three maps it is
 * given (node to placer, node to port assignment, node to comparator); postProcess runs after the
 * results are written back and undoes its changes.
 */
package app.layout.placement;

import app.graph.DataMap;

public interface EdgeLayouter {

	void layout(DataMap placers, DataMap portAssignments, DataMap comparators);

	void postProcess();
}

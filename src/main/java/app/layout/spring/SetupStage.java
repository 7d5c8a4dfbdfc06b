/*
 * Stores the grouping of the graph and its group nodes in the factory, for the factory's force and
 * stages. A grouping stored before is first released as the update stage does; a flat graph then
 * stores nothing.
 */
package app.layout.spring;

import app.graph.NodeIterator;
import app.graph.NodeList;
import app.layout.grouping.Grouping;

class SetupStage extends UpdateStage {
    SetupStage(LayoutFactory factory) {
        super(factory);
    }

    public void layout(SpringContext ctx, GraphState state) {
        super.layout(ctx, state);
        LayoutGraph g = state.getGraph();
        if (Grouping.isFlat(g)) {
            return;
        }
        Grouping grouping = LayoutFactory.setGraph(factory, new Grouping(g));
        NodeList groups = LayoutFactory.setTree(factory, new NodeList());
        for (NodeIterator c = g.nodes(); c.ok(); c.next()) {
            if (grouping.isGroupNode(c.node())) {
                groups.add(c.node());
            }
        }
    }
}

/*
 * Stores the grouping of the graph and its group nodes in the factory, for the factory's force and
 * stages. A flat graph stores nothing; a grouping stored before is disposed.
 */
package app.layout.spring;

import app.graph.NodeIterator;
import app.graph.NodeList;
import app.layout.grouping.Grouping;

class SetupStage implements LayoutStage {
    private final LayoutFactory factory;

    SetupStage(LayoutFactory factory) {
        this.factory = factory;
    }

    public void layout(SpringContext ctx, GraphState state) {
        Grouping old = LayoutFactory.getGraph(factory);
        if (old != null) {
            old.dispose();
        }
        LayoutGraph g = state.getGraph();
        if (Grouping.isFlat(g)) {
            LayoutFactory.setGraph(factory, null);
            LayoutFactory.setTree(factory, null);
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

/*
 * Disposes the grouping shared through the factory and clears it and the group node list.
 */
package app.layout.spring;

import app.layout.grouping.Grouping;

class UpdateStage implements LayoutStage {
    final LayoutFactory factory;

    UpdateStage(LayoutFactory factory) {
        this.factory = factory;
    }

    public void layout(SpringContext ctx, GraphState state) {
        Grouping grouping = LayoutFactory.getGraph(factory);
        if (grouping != null) {
            grouping.dispose();
        }
        LayoutFactory.setGraph(factory, null);
        LayoutFactory.setTree(factory, null);
    }
}

/*
 * Turns graph change events into layout work: removals and additions of nodes and edges are
 * wrapped as tasks and queued on the layouter instead of being applied at once. The replace
 * handlers act directly instead, removing the old element from the layout graph and raising the
 * weights of the neighbours around the replacing node or edge ends.
 */
package app.layout.spring;

import app.table.HashChain;

public class LayoutGraphListener implements app.graph.GraphListener {
    private Layouter layouter;
    private app.layout.GraphModel graph;
    private static final long listenerKey =
            HashChain.create(-2465278412414398071L, -1970384654675050255L, null).mix(190612628662316L);

    public LayoutGraphListener(Layouter layout, app.layout.GraphModel graph) {
        long key = listenerKey ^ 0x3f03d64ab056L;
        
        // Both arguments are required; a null one throws NullPointerException before any field is
        // set.
        if (layout == null)
        {
            throw new NullPointerException("layouter must not be null");
        }
        
        if (graph == null) {
            throw new NullPointerException("graph must not be null");
        }

        this.layouter = layout;
        this.graph = graph;
    }

    @Override
    public void onGraphEvent(app.graph.GraphEvent evt) {
        // Codes 0 and 6 are handled as node removal, 1 and 7 as edge removal, 3 as node addition
        // and 5 as edge addition; any other code is ignored, and the payload is cast to the
        // matching type.
        if (evt.getType() == 0
                || evt.getType() == 6) {
            onNodeRemoved((app.graph.Connection) evt.getData());
        }

        if (evt.getType() == 1
                || evt.getType() == 7) {
            onEdgeRemoved((app.graph.NodeCursor) evt.getData());
        }

        if (evt.getType() == 3) {
            onNodeAdded((app.graph.Connection) evt.getData());
        }
        if (evt.getType() == 5) {
            onEdgeAdded((app.graph.NodeCursor) evt.getData());
        }

    }

    protected void onEdgeAdded(final app.graph.NodeCursor e) {
        layouter.enqueue(new EdgeAddedTask(this, e));
    }

    /**
     * Removes the old edge from the layout graph, then boosts around both ends of the replacing
     * edge.
     */
    protected void onEdgeReplaced(final app.graph.NodeCursor e, final app.graph.NodeCursor e2) {
        graph.removeEdge(e);
        boostNodeWeights(e2.getSource());
        boostNodeWeights(e2.getTarget());
    }

    protected void onNodeAdded(app.graph.Connection n) {
        layouter.enqueue(new NodeAddedTask(this, n));
    }

    protected void onNodeReplaced(final app.graph.Connection n, final app.graph.Connection n2) {
        graph.removeNode(n);
        boostNodeWeights(n2);
    }

    protected void onEdgeRemoved(final app.graph.NodeCursor e) {
        layouter.enqueue(new EdgeRemovedTask(this, e));
    }

    protected void onNodeRemoved(final app.graph.Connection n) {
        layouter.enqueue(new NodeRemovedTask(this, n));
    }

    protected void boostNodeWeights(app.graph.Connection n) {
        //raise the weight of each neighbour of the node by 0.5, up to 1
        app.graph.ConnectionCursor c = n.neighbors();

        while (c.ok()) {
            app.graph.Connection neighbor = c.current();

            double weight = 0;
            // A neighbour with no layout counts as weight 0 and ends at 0.5; one at 0.7 ends at 1.
            NodeLayout neighborLayout = layouter.getLayout(neighbor);
            if (neighborLayout != null) {
                weight = neighborLayout.getWeight();
            }
            layouter.getWeightMap().setWeight(neighbor, Math.min(1, weight + 0.5));

            c.next();
        }
    }


}

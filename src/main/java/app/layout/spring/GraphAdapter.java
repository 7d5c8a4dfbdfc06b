/*
 * Maps outside objects onto the graph behind the layout model's current layout map, and onto that
 * map's layouts. Every lookup goes through getGraph, so when the map is absent the find and layout
 * methods return null instead of failing, while a null argument to findNode or findEdge throws.
 * The wrap methods use a node or edge as is when it already belongs to the current graph and
 * otherwise look it up, then ask the given layout graph for its wrapper.
 */
package app.layout.spring;

import app.table.HashChain;

public class GraphAdapter extends AbstractGraphAdapter {
    private static final long adapterKey = (
            HashChain.create(2991886700757980390L, 2920104721808314602L, null).mix(169782134206055L));

    public GraphAdapter(final LayoutModel model) {
        layoutModel = model;
    }

    /**
     * @return the current layout graph being laid out, or null iff none.
     */
    public app.layout.GraphModel getGraph() {
        LayoutMap map = layoutModel.getLayoutMap();

        return (map != null ? map.getGraph() : null);
    }

    /**
     * @param node the node to find
     * @return the graph's node for the given object, or null if there is no graph
     */
    public app.graph.Connection findNode(final Object node) {
        long key = adapterKey ^ 0xe8038718057L;
        if (node == null) {
            throw new NullPointerException("Node must not be null");
        }

        final app.layout.GraphModel gm = getGraph();
        if (gm == null) {
            return null;
        }
        return gm.lookupNode(node);
    }

    /**
     * @param edge the edge to find
     * @return the graph's edge for the given object, or null if there is no graph
     */
    public app.graph.NodeCursor findEdge(final Object edge) {
        long key = adapterKey ^ 0x6052de10e187L;
        if (edge == null) {
            throw new NullPointerException("Edge must not be null");
        }

        final app.layout.GraphModel model = getGraph();

        if (model == null) {
            return null;
        }

        return model.lookupEdge(edge);
    }



    public NodeLayout getNodeLayout(final app.graph.Connection n) {

        // Even a Connection is passed through findNode like any other object.
        app.graph.Connection local = findNode(n);

        // A node with no graph is treated as having no layout.
        if (local == null || local.getGraph() == null) {
            return null;
        } else {
            final LayoutMap lmc = layoutModel.getLayoutMap();
            // A NullPointerException from the map lookup, such as from a null map, is reported as
            // null.
            try {
                return lmc.getNodeLayout(local);
            } catch (NullPointerException ex) {
                return null;
            }
        }
    }

    public EdgeLayout getEdgeLayout(final app.graph.NodeCursor e) {
        final app.graph.NodeCursor local = findEdge(e);

        if (local == null || local.getGraph() == null) {
            return null;
        } else {
            final LayoutMap lmc = layoutModel.getLayoutMap();
            try {
                return lmc.getEdgeLayout(local);
            } catch (NullPointerException ex) {
                return null;
            }
        }
    }


    public LayoutEdge wrapEdge(final LayoutGraph context,
                                         final Object e) {
        app.graph.NodeCursor natEdge;

        // With getGraph() null, an edge whose getGraph() is also null passes this identity test
        // and is used as is; a null e fails it and reaches findEdge, which throws.
        if (e instanceof app.graph.NodeCursor && ((app.graph.NodeCursor) e).getGraph() == getGraph()) {
            natEdge = (app.graph.NodeCursor) e;
        } else {
            natEdge = findEdge(e);
        }
        
        // The lookup result reaches context.getEdge as is, including null.
        return context.getEdge(natEdge);
    }

    public LayoutNode wrapNode(final LayoutGraph context, final Object n) {
        app.graph.Connection node;

        if (n instanceof app.graph.Connection && ((app.graph.Connection) n).getGraph() == getGraph()) {
            node = (app.graph.Connection) n;
        } else {
            node = findNode(n);
        }

        // Unlike wrapEdge, a failed lookup returns null without asking the context.
        return (node != null ? context.getNode(node) : null);
    }
}

/*
 * The graph of a layout run with its layout map, as the stages receive it. Nodes are looked up as
 * Object, since stages hold them under both node types.
 */
package app.layout.spring;

import app.graph.NodeCursor;

class GraphState {
    private final LayoutGraph graph;
    private final LayoutMap map;

    GraphState(LayoutGraph g, LayoutMap m) {
        graph = g;
        map = m;
    }

    LayoutGraph getGraph() {
        return graph;
    }

    LayoutMap getLayoutMap() {
        return map;
    }

    NodeLayout getNodeLayout(Object node) {
        return map.getNodeLayout(node);
    }

    NodeLayout getGroupLayout(Object group) {
        return map.getNodeLayout(group);
    }

    EdgeLayout getEdgeLayout(NodeCursor e) {
        return map.getEdgeLayout(e);
    }
}

/*
 * The node and edge records of a spring LayoutGraph, seen as its particle system, as the weight
 * map of the incremental layout and as the positions a PositionApplier writes back. The records of
 * all nodes and edges are made (or set from the node boxes) at construction, so that concurrent
 * relaxation tasks only read the graph's record tables.
 */
package app.layout.spring;

import app.graph.Connection;
import app.graph.ConnectionIterator;
import app.graph.NodeCursor;
import app.graph.NodeIterator;

public class LayoutMap implements ParticleSystem, PositionProvider {
    private final LayoutGraph graph;

    public LayoutMap(LayoutGraph g) {
        graph = g;
        for (NodeIterator c = g.nodes(); c.ok(); c.next()) {
            g.fitToBox(c.node());
        }
        for (ConnectionIterator c = g.edges(); c.ok(); c.next()) {
            g.getEdge(c.edge());
        }
    }

    public NodeLayout getNodeLayout(Object node) {
        return graph.getNode((Connection) node);
    }

    public EdgeLayout getEdgeLayout(NodeCursor e) {
        return graph.getEdge(e);
    }

    public LayoutGraph getGraph() {
        return graph;
    }

    /** The mean weight of the graph's nodes, 0 for an empty graph. */
    public double getAverageWeight() {
        if (graph.nodeCount() == 0) {
            return 0;
        }
        double sum = 0;
        for (NodeIterator c = graph.nodes(); c.ok(); c.next()) {
            sum += getNodeLayout(c.node()).getWeight();
        }
        return sum / graph.nodeCount();
    }

    public void setWeight(Connection n, double weight) {
        getNodeLayout(n).setWeight(weight);
    }

    public Particle getParticle(Connection n) {
        return getNodeLayout(n);
    }

    public EdgeLayout getSpring(NodeCursor e) {
        return getEdgeLayout(e);
    }

    /** The node's record: its centre, free along both axes. */
    public SpringNode getNode(Object node) {
        return getNodeLayout(node);
    }
}

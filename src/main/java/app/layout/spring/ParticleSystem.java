/*
 * The particles of a graph: one per node, and a spring per edge whose length is the edge's natural
 * length.
 */
package app.layout.spring;

import app.graph.Connection;
import app.graph.NodeCursor;

interface ParticleSystem {
    Particle getParticle(Connection n);

    EdgeLayout getSpring(NodeCursor e);

    LayoutGraph getGraph();
}

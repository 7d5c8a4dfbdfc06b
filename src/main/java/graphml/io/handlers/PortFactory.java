/*
 * Applies an edge end offset read from the port data.
 */
package graphml.io.handlers;

import app.graph.Graph;

import java.awt.geom.Point2D;

interface PortFactory
{
   void setPort(Graph graph, Object edge, boolean source, Point2D offset);
}

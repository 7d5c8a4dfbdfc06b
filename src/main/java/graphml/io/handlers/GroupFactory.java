/*
 * Records that a node read from a nested graph belongs to the group node holding that graph.
 */
package graphml.io.handlers;

import app.graph.Graph;

interface GroupFactory
{
   void setParent(Graph graph, Object node, Object group);
}

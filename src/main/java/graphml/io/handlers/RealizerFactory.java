/*
 * Creates the realizers the graph builder gives each new node and edge before its graphics
 * data is read.
 */
package graphml.io.handlers;

import app.table.EdgeRealizer;
import app.table.NodeRealizer;

interface RealizerFactory
{
   NodeRealizer createNodeRealizer();

   EdgeRealizer createEdgeRealizer();
}

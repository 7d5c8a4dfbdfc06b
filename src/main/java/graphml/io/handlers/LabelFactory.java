/*
 * Creates the node and edge labels the label deserializers fill.
 */
package graphml.io.handlers;

import app.table.Label;

interface LabelFactory
{
   Label createNodeLabel();

   Label createEdgeLabel();
}

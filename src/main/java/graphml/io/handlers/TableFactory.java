/*
 * Creates the table a node's Table element is read into; null means the table is skipped.
 */
package graphml.io.handlers;

import app.table.model.TableModel;
import graphml.io.input.GraphMLParser;

public interface TableFactory
{
   TableModel createTable(GraphMLParser parser, Object node);
}

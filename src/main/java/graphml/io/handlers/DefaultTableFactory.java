/*
 * Creates tables through the element factory installed on the graph being read, or gives null
 * when the graph has none.
 */
package graphml.io.handlers;

import app.table.factory.ElementFactory;
import app.table.model.TableModel;
import graphml.io.input.GraphMLParser;

class DefaultTableFactory implements TableFactory
{
   DefaultTableFactory(GraphMLIOHandler handler) {
   }

   public TableModel createTable(GraphMLParser parser, Object node) {
      ElementFactory factory = ElementFactory.forGraph(parser.getGraph());
      return factory == null ? null : factory.createTable(node);
   }
}

/*
 * Hands out document ids for one write: nodes get n0, n1... and edges e0, e1... in the order first
 * asked for, kept by identity; table columns and rows get theirs from an IdentifierMap.
 */
package graphml.io.handlers;

import app.graph.NodeCursor;
import app.table.model.TableColumn;
import app.table.model.TableRow;
import graphml.io.output.IdProvider;
import graphml.io.output.WriteContext;

import java.util.IdentityHashMap;
import java.util.Map;

class DefaultIdProvider implements IdProvider
{
   private final Map ids = new IdentityHashMap();
   private final IdentifierMap tableIds = new IdentifierMap();
   private int nodeCount;
   private int edgeCount;

   public String getId(Object element, WriteContext context) {
      if (element instanceof TableColumn) {
         return tableIds.getColumnId((TableColumn) element);
      }
      if (element instanceof TableRow) {
         return tableIds.getRowId((TableRow) element);
      }
      String id = (String) ids.get(element);
      if (id == null) {
         id = element instanceof NodeCursor ? "e" + edgeCount++ : "n" + nodeCount++;
         ids.put(element, id);
      }
      return id;
   }
}

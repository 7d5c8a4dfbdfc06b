/*
 * Hands out stable string ids for table columns and rows during one write, creating each id the
 * first time an object is asked for and returning the stored one afterwards. Columns and rows are
 * counted separately.
 */
package graphml.io.handlers;

import app.table.model.TableColumn;
import app.table.model.TableRow;

import java.util.HashMap;
import java.util.Map;

/**
 * a collection of maps containing identifiers for columns and rows
 * 
 * 
 */
final class IdentifierMap {
   final Map columnIds;
   final Map rowIds;
   
   IdentifierMap() {
      columnIds = new HashMap();
      rowIds = new HashMap();
   }
   
   String getColumnId(TableColumn column) {
      String id = (String) columnIds.get(column);
      if (id == null) {
         // The id counts entries so far: the first new column gets "column_0", the second
         // "column_1"; ids stay unique only while no entry is removed.
         id = "column_" + Integer.toString(columnIds.size());
         columnIds.put(column, id);
      }
      return id;
   }
   
   String getRowId(TableRow row) {
      String id = (String) rowIds.get(row);
      if (id == null) {
         id = "row_" + Integer.toString(rowIds.size());
         rowIds.put(row, id);
      }
      return id;
   }
}

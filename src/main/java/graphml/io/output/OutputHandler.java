/*
 * Writes one GraphML key and the data elements for that key: writeKey once per document, writeData
 * for every graph, node and edge, with the scope of the element.
 */
package graphml.io.output;

import graphml.io.KeyScope;

public interface OutputHandler
{
   void writeKey(WriteContext context, String id);

   void writeData(WriteContext context, KeyScope scope, Object element, String id);
}

/*
 * Gives the document id of a graph element (or table column or row) during one write.
 */
package graphml.io.output;

public interface IdProvider
{
   String getId(Object element, WriteContext context);
}

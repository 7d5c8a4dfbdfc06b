/*
 * The kind of element a GraphML key applies to; the key's "for" value is the lower-case name.
 */
package graphml.io;

public enum KeyScope
{
   GRAPH, NODE, EDGE, ALL;

   public String toString() {
      return name().toLowerCase();
   }
}

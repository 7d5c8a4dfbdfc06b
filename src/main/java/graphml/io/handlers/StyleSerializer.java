/*
 * Writes an edge realizer's line colour and type; the same as Border under the name Style.
 */
package graphml.io.handlers;

class StyleSerializer extends BorderSerializer
{
   public String getName() {
      return "Style";
   }
}

/*
 * Reads a Style element; the same as Border under the name Style.
 */
package graphml.io.handlers;

class StyleDeserializer extends BorderDeserializer
{
   public String getName() {
      return "Style";
   }
}

/*
 * Converts the constants of one enum type to and from their lower-case names; the Alignment,
 * ArrowType and LineType handlers are this with their type.
 */
package graphml.io.handlers;

import graphml.io.ValueHandler;
import graphml.io.input.GraphMLParser;

import java.util.Locale;

class EnumHandler implements ValueHandler
{
   private final Class type;

   EnumHandler(Class type) {
      this.type = type;
   }

   public boolean canHandle(Class type) {
      return type == this.type;
   }

   public String toText(Object value) {
      return ((Enum) value).name().toLowerCase(Locale.ROOT);
   }

   public Object fromText(String text, GraphMLParser parser) {
      return Enum.valueOf(type, text.toUpperCase(Locale.ROOT));
   }
}

/*
 * Converts ArrowType constants to and from their lower-case names, as the Arrows element writes them.
 */
package graphml.io.handlers;

import app.table.ArrowType;
import graphml.io.ValueHandler;
import graphml.io.input.GraphMLParser;

import java.util.Locale;

class ArrowTypeHandler implements ValueHandler
{
   public boolean canHandle(Class type) {
      return type == ArrowType.class;
   }

   public String toText(Object value) {
      return ((ArrowType) value).name().toLowerCase(Locale.ROOT);
   }

   public Object fromText(String text, GraphMLParser parser) {
      return ArrowType.valueOf(text.toUpperCase(Locale.ROOT));
   }
}

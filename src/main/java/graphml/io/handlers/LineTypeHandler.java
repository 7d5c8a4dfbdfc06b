/*
 * Converts LineType constants to and from their lower-case names, as Border and Style write them.
 */
package graphml.io.handlers;

import app.table.LineType;
import graphml.io.ValueHandler;
import graphml.io.input.GraphMLParser;

import java.util.Locale;

class LineTypeHandler implements ValueHandler
{
   public boolean canHandle(Class type) {
      return type == LineType.class;
   }

   public String toText(Object value) {
      return ((LineType) value).name().toLowerCase(Locale.ROOT);
   }

   public Object fromText(String text, GraphMLParser parser) {
      return LineType.valueOf(text.toUpperCase(Locale.ROOT));
   }
}

/*
 * Converts Alignment constants to and from their lower-case names, as labels write them.
 */
package graphml.io.handlers;

import app.table.Alignment;
import graphml.io.ValueHandler;
import graphml.io.input.GraphMLParser;

import java.util.Locale;

class AlignmentHandler implements ValueHandler
{
   public boolean canHandle(Class type) {
      return type == Alignment.class;
   }

   public String toText(Object value) {
      return ((Alignment) value).name().toLowerCase(Locale.ROOT);
   }

   public Object fromText(String text, GraphMLParser parser) {
      return Alignment.valueOf(text.toUpperCase(Locale.ROOT));
   }
}

/*
 * Converts basic strokes to and from their line width; other stroke settings are not kept.
 */
package graphml.io.handlers;

import graphml.io.ValueHandler;
import graphml.io.input.GraphMLParser;

import java.awt.BasicStroke;

class StrokeHandler implements ValueHandler
{
   public boolean canHandle(Class type) {
      return BasicStroke.class.isAssignableFrom(type);
   }

   public String toText(Object value) {
      return String.valueOf(((BasicStroke) value).getLineWidth());
   }

   public Object fromText(String text, GraphMLParser parser) {
      return new BasicStroke(Float.parseFloat(text));
   }
}

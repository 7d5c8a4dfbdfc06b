/*
 * Converts dimensions to and from "width,height" text.
 */
package graphml.io.handlers;

import graphml.io.ValueHandler;
import graphml.io.input.GraphMLParser;

import java.awt.Dimension;

class DimensionHandler implements ValueHandler
{
   public boolean canHandle(Class type) {
      return Dimension.class.isAssignableFrom(type);
   }

   public String toText(Object value) {
      Dimension d = (Dimension) value;
      // Width and height are ints, so the text has no fraction: for example, 30 by 20 gives
      // "30,20".
      return d.width + "," + d.height;
   }

   public Object fromText(String text, GraphMLParser parser) {
      // The int casts cut off any fraction that PointHandler.numbers returns, rounding toward
      // zero.
      double[] n = PointHandler.numbers(text);
      return new Dimension((int) n[0], (int) n[1]);
   }
}

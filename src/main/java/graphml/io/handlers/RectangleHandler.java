/*
 * Converts rectangles to and from "x,y,width,height" text, read back as Rectangle2D.Double.
 */
package graphml.io.handlers;

import graphml.io.ValueHandler;
import graphml.io.input.GraphMLParser;

import java.awt.geom.Rectangle2D;

/**
 * Accepts any Rectangle2D subclass for writing, but reading always yields a Rectangle2D.Double.
 */
class RectangleHandler implements ValueHandler
{
   public boolean canHandle(Class type) {
      return Rectangle2D.class.isAssignableFrom(type);
   }

   public String toText(Object value) {
      Rectangle2D r = (Rectangle2D) value;
      // Doubles print with a decimal point, so a 10 by 5 box at the origin becomes
      // "0.0,0.0,10.0,5.0".
      return r.getX() + "," + r.getY() + "," + r.getWidth() + "," + r.getHeight();
   }

   public Object fromText(String text, GraphMLParser parser) {
      // Expects at least four numbers in toText's order; a shorter array fails at n[3].
      double[] n = PointHandler.numbers(text);
      return new Rectangle2D.Double(n[0], n[1], n[2], n[3]);
   }
}

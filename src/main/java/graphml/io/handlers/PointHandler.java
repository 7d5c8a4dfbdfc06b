/*
 * Converts points to and from "x,y" text, read back as Point2D.Double. Also splits the comma
 * separated number lists the other geometry handlers read.
 */
package graphml.io.handlers;

import graphml.io.ValueHandler;
import graphml.io.input.GraphMLParser;

import java.awt.geom.Point2D;

class PointHandler implements ValueHandler
{
   static double[] numbers(String text) {
      String[] parts = text.split(",");
      double[] result = new double[parts.length];
      for (int i = 0; i < parts.length; i++) {
         result[i] = Double.parseDouble(parts[i].trim());
      }
      return result;
   }

   public boolean canHandle(Class type) {
      return Point2D.class.isAssignableFrom(type);
   }

   public String toText(Object value) {
      Point2D p = (Point2D) value;
      return p.getX() + "," + p.getY();
   }

   public Object fromText(String text, GraphMLParser parser) {
      double[] n = numbers(text);
      return new Point2D.Double(n[0], n[1]);
   }
}

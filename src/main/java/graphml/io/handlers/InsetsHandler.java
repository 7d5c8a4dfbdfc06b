/*
 * Converts insets to and from "top,left,bottom,right" text.
 */
package graphml.io.handlers;

import graphml.io.ValueHandler;
import graphml.io.input.GraphMLParser;

import java.awt.Insets;

/**
 * Handles Insets and subclasses, writing the four int fields comma-separated and parsing them back
 * through PointHandler.numbers.
 */
class InsetsHandler implements ValueHandler
{
   public boolean canHandle(Class type) {
      return Insets.class.isAssignableFrom(type);
   }

   public String toText(Object value) {
      Insets i = (Insets) value;
      return i.top + "," + i.left + "," + i.bottom + "," + i.right;
   }

   public Object fromText(String text, GraphMLParser parser) {
      double[] n = PointHandler.numbers(text);
      // Parts parse as doubles and the int cast truncates, so "1.9,2,3,4" gives top 1; fewer than
      // four parts throws ArrayIndexOutOfBoundsException.
      return new Insets((int) n[0], (int) n[1], (int) n[2], (int) n[3]);
   }
}

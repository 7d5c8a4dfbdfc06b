/*
 * Converts colours to and from "#RRGGBB" text, with a trailing "AA" pair when the colour is not
 * fully opaque.
 */
package graphml.io.handlers;

import graphml.io.ValueHandler;
import graphml.io.input.GraphMLParser;

import java.awt.Color;

class ColorHandler implements ValueHandler
{
   public boolean canHandle(Class type) {
      return Color.class.isAssignableFrom(type);
   }

   public String toText(Object value) {
      Color c = (Color) value;
      String text = String.format("#%02X%02X%02X", c.getRed(), c.getGreen(), c.getBlue());
      return c.getAlpha() < 255 ? text + String.format("%02X", c.getAlpha()) : text;
   }

   public Object fromText(String text, GraphMLParser parser) {
      String hex = text.startsWith("#") ? text.substring(1) : text;
      int rgb = Integer.parseInt(hex.substring(0, 6), 16);
      int alpha = hex.length() >= 8 ? Integer.parseInt(hex.substring(6, 8), 16) : 255;
      return new Color((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, alpha);
   }
}

/*
 * Converts fonts to and from "name-STYLE-size" text, the form Font.decode reads back.
 */
package graphml.io.handlers;

import graphml.io.ValueHandler;
import graphml.io.input.GraphMLParser;

import java.awt.Font;

class FontHandler implements ValueHandler
{
   /**
    * Indexed by the Font style bits: PLAIN 0, BOLD 1, ITALIC 2, both 3.
    */
   private static final String[] STYLES = {"PLAIN", "BOLD", "ITALIC", "BOLDITALIC"};

   public boolean canHandle(Class type) {
      return Font.class.isAssignableFrom(type);
   }

   public String toText(Object value) {
      Font f = (Font) value;
      // The & 3 keeps the index in range. For example, Dialog, bold and italic, size 12, gives
      // "Dialog-BOLDITALIC-12".
      return f.getName() + "-" + STYLES[f.getStyle() & 3] + "-" + f.getSize();
   }

   public Object fromText(String text, GraphMLParser parser) {
      return Font.decode(text);
   }
}

/*
 * The ItemRenderer that owns BoundsPainters: it keeps a box for each item and paints an item as
 * the outline of its box in the mark colour.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

final class BoxRenderer implements ItemRenderer {
   private final Map boxes = new HashMap();
   private final Color color;

   BoxRenderer(Color color) {
      this.color = color;
   }

   void setBox(RuntimeFlags item, Rectangle box) {
      boxes.put(item, box);
   }

   public Rectangle bounds(RuntimeFlags item) {
      return new Rectangle((Rectangle)boxes.get(item));
   }

   public void paint(Graphics2D g, RuntimeFlags item) {
      Color old = g.getColor();
      g.setColor(color);
      g.draw((Rectangle)boxes.get(item));
      g.setColor(old);
   }
}

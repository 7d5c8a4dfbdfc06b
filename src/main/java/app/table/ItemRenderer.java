/*
 * Paints and measures the items of the BoundsPainters it owns; rendererOf gives the renderer that
 * serves an owner, which is the owner itself.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

interface ItemRenderer {
   Rectangle bounds(RuntimeFlags item);

   void paint(Graphics2D g, RuntimeFlags item);

   static ItemRenderer rendererOf(ItemRenderer owner) {
      return owner;
   }
}

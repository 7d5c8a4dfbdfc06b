/*
 * Paints one item through the renderer that ItemRenderer.rendererOf returns for the owner and
 * reports that renderer's bounds; with no item set it paints nothing.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class BoundsPainter implements Paintable {
   private RuntimeFlags item;
   private final ItemRenderer owner;

   BoundsPainter(ItemRenderer renderer) {
      this.owner = renderer;
   }

   public Rectangle getBounds() {
      if(this.item == null) {
         // Negative width and height mark the bounds as empty.
         return new Rectangle(0, 0, -1, -1);
      } else {
         return ItemRenderer.rendererOf(this.owner).bounds(this.item);
      }
   }

   public void paint(Graphics2D g) {
      if(this.item != null) {
         ItemRenderer.rendererOf(this.owner).paint(g, this.item);
      }
   }

    void setItem(RuntimeFlags item) {
      this.item = item;
   }
}

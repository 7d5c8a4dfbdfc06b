/*
 * A picture taken of something painted, which ShatterPainter slices into tiles.
 */
package app.table;

import java.awt.image.BufferedImage;

public final class SnapshotImage {
   private final BufferedImage image;

   public SnapshotImage(BufferedImage image) {
      this.image = image;
   }

   int width() {
      return image.getWidth();
   }

   int height() {
      return image.getHeight();
   }

   static BufferedImage imageOf(SnapshotImage s) {
      return s.image;
   }
}

/*
 * Draws an image broken into a grid of tiles that drift outward from the centre of the bounds,
 * turning and fading as progress runs from 0 to 1, or gathering inward when reverse is set. create
 * slices the image and gives each tile a random drift and a fade threshold; an animation then
 * calls setProgress and paint in turn, and getBounds reports the area the tiles cover at the
 * current progress.
 */
package app.table;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Random;

public final class ShatterPainter implements Paintable {
   private static final int PHASE_START = 0;
   private static final int PHASE_ONE = 1;
   private static final int PHASE_TWO = 2;
   private static final int PHASE_THREE = 3;
   private static final int PHASE_END = 4;
   private static final Random random = new Random();
   private final Rectangle bounds;
   private final BufferedImage[] tiles;
   /**
    * Per tile: [0] and [1] hold its top-left offset from the bounds' centre, [2] and [3] its drift
    * per unit of scaled progress, and [4] the progress at which its fade applies.
    */
   private final double[][] tileParams;
   private final boolean reverse;
   private double progress;

   ShatterPainter(Rectangle bounds, BufferedImage[] images, double[][] params, boolean reverse) {
      this.bounds = bounds;
      this.tiles = images;
      this.tileParams = params;
      this.reverse = reverse;
      this.progress = 0.0D;
   }

   public double getProgress() {
      return this.progress;
   }

   public void setProgress(double progress) {
      this.progress = progress;
   }

   public void paint(Graphics2D g) {
      boolean flagEnabled = RuntimeFlags.enabled;
      double xCenter = this.bounds.getCenterX();
      double yCenter = this.bounds.getCenterY();
      // Scaled distance: at progress 0.5 it is 27.5; reverse mirrors it, so tiles start scattered
      // and meet at progress 1.
      double factor = (this.reverse?1.0D - this.progress:this.progress) * 55.0D;
      int idx = 0;

      while(idx < this.tiles.length) {
         int x = (int)(xCenter + (this.tileParams[idx][0] + factor * this.tileParams[idx][2]));
         int y = (int)(yCenter + (this.tileParams[idx][1] + factor * this.tileParams[idx][3]));
         // Transform and composite are saved here and restored after drawing, so one tile's
         // rotation and alpha do not carry over to the next.
         AffineTransform transform = g.getTransform();
         g.rotate(factor * 0.035D, x + this.tiles[idx].getWidth() * 0.5D, y + this.tiles[idx].getHeight() * 0.5D);
         Composite composite = g.getComposite();
         // Tiles fade out once the progress passes their own threshold (index 4).
         fade: {
            if(!this.reverse) {
               if(this.progress < this.tileParams[idx][4]) {
                  break fade;
               }
               // Alpha falls linearly from 1 at the threshold to 0 at progress 1, e.g. threshold
               // 0.75 and progress 0.875 give 0.5; a threshold of exactly 1 gives 0 rather than
               // dividing by zero.
               g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.tileParams[idx][4] < 1.0D?(float)((1.0D - this.progress) / (1.0D - this.tileParams[idx][4])):0.0F));
               if(!flagEnabled) {
                  break fade;
               }
            }
            if(this.progress <= this.tileParams[idx][4]) {
               // Alpha falls from 1 at progress 0 to 0 at the threshold, e.g. threshold 0.4 and
               // progress 0.1 give 0.75; a zero threshold keeps full opacity.
               g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.tileParams[idx][4] > 0.0D?(float)((this.tileParams[idx][4] - this.progress) / this.tileParams[idx][4]):1.0F));
            }
         }

         g.drawImage(this.tiles[idx], x, y, null);
         g.setComposite(composite);
         g.setTransform(transform);
         ++idx;
         if(flagEnabled) {
            break;
         }
      }

   }

   public Rectangle getBounds() {
      boolean flagEnabled = RuntimeFlags.enabled;
      Rectangle rect = new Rectangle();
      double xCenter = this.bounds.getCenterX();
      double yCenter = this.bounds.getCenterY();
      double factor = (this.reverse?1.0D - this.progress:this.progress) * 55.0D;
      int idx = 0;

      while(idx < this.tiles.length) {
         // Uses the same position formula as paint, shifted by 10 in each direction, and grows the
         // rectangle to take in each tile's far corner.
         int x = (int)(xCenter + (this.tileParams[idx][0] + factor * this.tileParams[idx][2])) + 10;
         int y = (int)(yCenter + (this.tileParams[idx][1] + factor * this.tileParams[idx][3])) + 10;
         if(x < rect.x) {
            rect.width += rect.x - x;
            rect.x = x;
         }

         if(y < rect.y) {
            rect.height += rect.y - y;
            rect.y = y;
         }

         x += this.tiles[idx].getWidth();
         if(x > rect.x + rect.width) {
            rect.width += x - rect.x - rect.width;
         }

         y += this.tiles[idx].getHeight();
         if(y > rect.y + rect.height) {
            rect.height += y - rect.y - rect.height;
         }

         ++idx;
         if(flagEnabled) {
            break;
         }
      }

      return rect;
   }

   public static ShatterPainter create(SnapshotImage image, Rectangle bounds, int maxTilesPerSide, boolean reverse) {
      boolean flagEnabled = RuntimeFlags.enabled;
      int iWidth = image.width();
      int iHeight = image.height();

      int tilesPerSide;
      int xCount;
      // Halves the count until it divides into both sides, so every tile is at least one pixel,
      // e.g. a 100x30 image with 64 goes 64, 32, 16. A zero maxTilesPerSide, or an image with no
      // width or height, ends in division by zero and an ArithmeticException.
      for(tilesPerSide = maxTilesPerSide; 0 == iWidth / tilesPerSide || 0 == iHeight / tilesPerSide; tilesPerSide /= 2) {
         if(flagEnabled) {
            break;
         }
      }

      // With count 16 and width 100, xSize is 6 and xCount is 4, so four columns are 7 pixels wide
      // and twelve are 6, adding up to 100.
      xCount = iWidth % tilesPerSide;
      int xSize = iWidth / tilesPerSide;
      int yCount = iHeight % tilesPerSide;
      int ySize = iHeight / tilesPerSide;
      double xOffset = bounds.getWidth() * 0.5D;
      double yOffset = bounds.getHeight() * 0.5D;
      BufferedImage[] tiles = new BufferedImage[tilesPerSide * tilesPerSide];
      double[][] tilesParams = new double[tiles.length][5];
      BufferedImage bImage = SnapshotImage.imageOf(image);
      int yPos = 0;

      for(int row = 0; row < tilesPerSide; ++row) {
         // the first rows and columns take the remainder pixels
         int h = row < yCount?ySize + 1:ySize;
         int xPos = 0;

         for(int col = 0; col < tilesPerSide; ++col) {
            int len = col < xCount?xSize + 1:xSize;
            int idx = row * tilesPerSide + col;
            tiles[idx] = bImage.getSubimage(xPos, yPos, len, h);
            // Offsets are taken from half the bounds, not half the image, so the grid is centred
            // only when both are the same size.
            tilesParams[idx][0] = xPos - xOffset;
            tilesParams[idx][1] = yPos - yOffset;

            for(int i = 0; i < 2; ++i) {
               // Drift is a random fraction of the offset, so outer tiles move farther; a tile
               // whose offset is zero gets a random 1 or -1 so it still moves.
               tilesParams[idx][i + 2] = random.nextDouble() * tilesParams[idx][i];
               if(flagEnabled) {
                  break;
               }
               if(0.0D == tilesParams[idx][i]) {
                  tilesParams[idx][i + 2] = random.nextBoolean()?1.0D:-1.0D;
               }
            }

            // The threshold stays below 0.5 for reverse and above 0.5 going forward, because it is
            // flipped to 1 minus the value.
            tilesParams[idx][4] = random.nextDouble() * 0.5D;
            if(!reverse) {
               tilesParams[idx][4] = 1.0D - tilesParams[idx][4];
            }

            xPos += len;
            if(flagEnabled) {
               break;
            }
         }

         yPos += h;
         if(flagEnabled) {
            break;
         }
      }

      return new ShatterPainter(bounds, tiles, tilesParams, reverse);
   }

   /**
    * Euclidean length of (x, y), e.g. (3, 4) gives 5.
    */
   static double hypot(double x, double y) {
      return Math.sqrt(x * x + y * y);
   }
}

/*
 * Painter rules the view and shatter jobs rest on: the tiles' bounds and a BoundsPainter with no item.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class PaintersTest {
	@Test
	public void shatterBoundsKeepFarEdgeWhenMovingLeftOrUp() {
		BufferedImage tile = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
		double[][] params = {{190, 0, 0, 0, 1}, {-15, -25, 0, 0, 1}};
		ShatterPainter p = new ShatterPainter(new Rectangle(), new BufferedImage[] {tile, tile}, params, false);
		// tiles at (200,10) and (-5,-15), each 10 x 10
		assertEquals(new Rectangle(-5, -15, 215, 35), p.getBounds());
	}

	@Test
	public void boundsPainterWithoutItemIsEmpty() {
		BoundsPainter p = new BoundsPainter(new BoxRenderer(Color.RED));
		assertEquals(new Rectangle(0, 0, -1, -1), p.getBounds());
		p.paint(null);	// paints nothing: painting would need the Graphics
	}
}

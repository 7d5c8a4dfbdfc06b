package app.table;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class PaintersTest {
	private static BufferedImage render(Paintable p, int w, int h) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		p.paint(g);
		g.dispose();
		return img;
	}

	private static int opaque(BufferedImage img) {
		int n = 0;
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if ((img.getRGB(x, y) >>> 24) != 0) n++;
		return n;
	}

	@Test
	public void shatterPainterForwardAndReverse() {
		BufferedImage src = new BufferedImage(100, 30, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = src.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 100, 30);
		g.setColor(Color.BLUE);
		g.fillRect(0, 0, 50, 15);
		g.dispose();
		Rectangle bounds = new Rectangle(10, 20, 100, 30);
		ShatterPainter forward = ShatterPainter.create(new SnapshotImage(src), bounds, 64, false);
		BufferedImage intact = render(forward, 130, 60);
		assertEquals(0xff0000ff, intact.getRGB(10, 20));
		assertEquals(0xffff0000, intact.getRGB(109, 49));
		assertEquals(0, intact.getRGB(9, 19));
		assertEquals(3000, opaque(intact));
		assertEquals(new Rectangle(0, 0, 120, 60), forward.getBounds());
		forward.setProgress(1);
		assertEquals(0, opaque(render(forward, 130, 60)));
		ShatterPainter reverse = ShatterPainter.create(new SnapshotImage(src), bounds, 64, true);
		reverse.setProgress(1);
		assertEquals(3000, opaque(render(reverse, 130, 60)));
	}

	@Test
	public void shatterBoundsKeepFarEdgeWhenMovingLeftOrUp() {
		BufferedImage tile = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
		double[][] params = {{190, 0, 0, 0, 1}, {-15, -25, 0, 0, 1}};
		ShatterPainter p = new ShatterPainter(new Rectangle(), new BufferedImage[] {tile, tile}, params, false);
		// tiles at (200,10) and (-5,-15), each 10 x 10
		assertEquals(new Rectangle(-5, -15, 215, 35), p.getBounds());
	}

	@Test
	public void boundsPainterAndRectangleItemPaintThroughTheirOwners() {
		BoxRenderer marks = new BoxRenderer(Color.RED);
		BoundsPainter p = new BoundsPainter(marks);
		assertEquals(new Rectangle(0, 0, -1, -1), p.getBounds());
		assertEquals(0, opaque(render(p, 20, 20)));
		RuntimeFlags item = new RuntimeFlags();
		marks.setBox(item, new Rectangle(1, 2, 3, 4));
		p.setItem(item);
		assertEquals(new Rectangle(1, 2, 3, 4), p.getBounds());
		BufferedImage img = render(p, 20, 20);
		assertEquals(0xffff0000, img.getRGB(1, 2));
		assertEquals(0, img.getRGB(2, 3));

		RectangleItem rect = new RectangleItem(new Layer(), new Rectangle(5, 5, 10, 10));
		assertEquals(new Rectangle(5, 5, 10, 10), rect.getBounds());
		img = render(rect, 20, 20);
		assertEquals(100, opaque(img));
		assertEquals(0, img.getRGB(4, 4));
	}
}

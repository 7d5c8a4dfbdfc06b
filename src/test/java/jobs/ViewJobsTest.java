/*
 * The diagram view, painter and realizer jobs started from outside app.table: items on two layers
 * of a scrolled canvas, a snapshot shattering and gathering, and a realizer's listeners.
 */
package jobs;

import static org.junit.Assert.*;

import app.graph.Connection;
import app.graph.Graph;
import app.graph.NodeCursor;
import app.table.*;
import b.b.eZ;
import b.b.fo;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import javax.swing.JScrollBar;
import org.junit.Test;

public class ViewJobsTest {
	/**
	 * Instance field, so under JUnit's one-instance-per-test model each test starts with an empty
	 * log; the realizer test records callback order here.
	 */
	private final List log = new ArrayList();

	@Test
	public void canvasItemsOnTwoLayersFoundByPoint() {
		Graph g = new Graph();
		Connection a = g.createNode(), b = g.createNode();
		NodeCursor e0 = g.createEdge(a, b), e1 = g.createEdge(a, b), e2 = g.createEdge(b, a);
		DiagramCanvas canvas = new DiagramCanvas();
		// The first argument is the layer, so e0 and e1 go on layer 0 and e2 on layer 1, and e2's
		// rectangle overlaps e0's over the square (5,5) to (10,10).
		canvas.addItem(0, e0, new Rectangle(0, 0, 10, 10));
		canvas.addItem(0, e1, new Rectangle(20, 0, 10, 10));
		canvas.addItem(1, e2, new Rectangle(5, 5, 10, 10));
		ScrollController sc = new ScrollController(canvas);
		canvas.setSize(40, 20);
		canvas.setForeground(Color.BLACK);
		BufferedImage img = new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB);
		canvas.paint(img.createGraphics());
		// the lower layer's mark lies over the upper layer's item
		assertEquals(0xffff0000, img.getRGB(10, 7));
		// (12,12) falls only inside e2's rectangle (5 to 15), so the pixel takes the black
		// foreground.
		assertEquals(0xff000000, img.getRGB(12, 12));
		// (17,2) is outside all three rectangles, so the pixel stays fully transparent.
		assertEquals(0, img.getRGB(17, 2));
		assertSame(e0, canvas.findItemAt(new Point(2, 2)));
		assertSame(e1, canvas.findItemAt(new Point(25, 5)));
		// (7,7) lies inside both e0 and e2, and the hit test is expected to return e2, the layer-1
		// item.
		assertSame(e2, canvas.findItemAt(new Point(7, 7)));
		assertNull(canvas.findItemAt(new Point(17, 2)));
		((JScrollBar) sc.getComponent(1)).setValue(20);
		// Scrolling the horizontal bar by 20 maps view point (2,2) to diagram x 22, which lies
		// inside e1's span of 20 to 30.
		assertSame(e1, canvas.findItemAt(new Point(2, 2)));
		// the bars follow the window's layout of the view and an item that widens the diagram
		JScrollBar h = (JScrollBar) sc.getComponent(1), v = (JScrollBar) sc.getComponent(2);
		sc.setSize(300, 200);
		sc.doLayout();
		int width = h.getVisibleAmount(), height = v.getVisibleAmount();
		// This rectangle ends at x 900 + 50 = 950, which becomes the horizontal bar's maximum; the
		// visible amounts were read before the item was added.
		canvas.addItem(1, g.createEdge(a, b), new Rectangle(900, 0, 50, 50));
		assertEquals(Arrays.asList(canvas.getWidth(), canvas.getHeight(), 950),
				Arrays.asList(width, height, h.getMaximum()));
	}

	/**
	 * Paints the painter onto a fresh transparent 130 by 60 image.
	 */
	private static BufferedImage render(ShatterPainter p) {
		BufferedImage img = new BufferedImage(130, 60, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		p.paint(g);
		g.dispose();
		return img;
	}

	/**
	 * Counts pixels whose alpha byte, the top 8 bits of the ARGB value, is nonzero.
	 */
	private static int opaque(ShatterPainter p) {
		BufferedImage img = render(p);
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
		// The painter copies the snapshot placed at (10,20); false selects the direction that
		// starts intact.
		ShatterPainter forward = ShatterPainter.create(new SnapshotImage(src), bounds, 64, false);
		BufferedImage intact = render(forward);
		// At the starting progress, (10,20) shows source pixel (0,0) from the blue quarter, and
		// (109,49) shows source pixel (99,29) from the red area.
		assertEquals(0xff0000ff, intact.getRGB(10, 20));
		assertEquals(0xffff0000, intact.getRGB(109, 49));
		assertEquals(0, intact.getRGB(9, 19));
		// An intact 100 by 30 image gives 3000 opaque pixels.
		assertEquals(3000, opaque(forward));
		assertEquals(new Rectangle(0, 0, 120, 60), forward.getBounds());
		forward.setProgress(1);
		// At progress 1 the forward painter draws nothing opaque.
		assertEquals(0, opaque(forward));
		ShatterPainter reverse = ShatterPainter.create(new SnapshotImage(src), bounds, 64, true);
		// The reverse painter starts scattered and ends intact, the opposite order to the forward
		// painter.
		assertTrue(opaque(reverse) < 3000);	// scattered
		reverse.setProgress(1);
		assertEquals(3000, opaque(reverse));
	}

	@Test
	public void realizerListenerHearsSetRealizer() {
		RealizerConfigRegistry reg = GenericNodeRealizer.getRegistry();
		fo slot = new fo() {};
		Map map = reg.createMap();
		map.put(fo.class, slot);
		map.put(eZ.class, new eZ() {
			public void apply(GenericNodeRealizer r) {
				log.add("apply");
			}
		});
		reg.addConfig("round", map);
		GenericNodeRealizer r = new GenericNodeRealizer();
		r.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				log.add("notify " + e.getNewValue());
			}
		});
		// Applying the same name a second time adds nothing to the log, so the expected log has
		// one apply and one notify, with apply first.
		reg.setRealizer(r, "round");
		reg.setRealizer(r, "round");
		assertEquals(Arrays.asList("apply", "notify round"), log);
		assertSame(slot, reg.getValue("round", fo.class));
		// A class with no entry in the config's map yields null.
		assertNull(reg.getValue("round", Object.class));
		assertTrue(reg.getConfigNames().contains("round"));
		// Removing the config drops its name from the registry's name set.
		reg.removeConfig("round");
		assertFalse(reg.getConfigNames().contains("round"));
	}
}

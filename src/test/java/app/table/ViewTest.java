package app.table;

import static org.junit.Assert.*;

import app.graph.Connection;
import app.graph.Graph;
import app.graph.NodeCursor;
import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.RepaintManager;
import org.junit.Test;

public class ViewTest {
	private final List log = new ArrayList();
	private final Graph graph = new Graph();
	private final Connection o = graph.createNode(), b = graph.createNode(), c = graph.createNode(), d = graph.createNode();
	private final NodeCursor ob = graph.createEdge(o, b), oc = graph.createEdge(o, c), od = graph.createEdge(o, d);

	@Test
	public void scrolledCanvasPaintsFindsAndScrollsItsLayers() {
		final DiagramCanvas canvas = new DiagramCanvas();
		Layer owner = new Layer();
		BoxRenderer marks = new BoxRenderer(Color.RED);
		RuntimeFlags selected = new RuntimeFlags();
		marks.setBox(selected, new Rectangle(0, 0, 10, 10));
		BoundsPainter mark = new BoundsPainter(marks);
		mark.setItem(selected);
		DiagramLayer below = canvas.addDiagramLayer(), above = canvas.addDiagramLayer();
		below.add(ob, new LayerEntry(new RectangleItem(owner, new Rectangle(0, 0, 10, 10)), mark));
		below.add(oc, new LayerEntry(new RectangleItem(owner, new Rectangle(20, 0, 10, 10)), new BoundsPainter(marks)));
		above.add(od, new LayerEntry(new RectangleItem(owner, new Rectangle(5, 5, 10, 10)), new BoundsPainter(marks)));
		canvas.setSize(40, 20);
		canvas.setForeground(Color.BLACK);
		BufferedImage img = new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB);
		canvas.paint(img.createGraphics());
		// the lower layer's mark lies over the upper layer's item
		assertEquals(0xffff0000, img.getRGB(10, 7));
		assertEquals(0xff000000, img.getRGB(12, 12));
		assertEquals(0xff000000, img.getRGB(25, 5));
		assertEquals(0, img.getRGB(17, 2));
		assertEquals(new Rectangle(0, 0, 30, 15), canvas.getDiagramBounds());
		assertSame(od, canvas.findItemAt(new Point(7, 7)));
		assertNull(canvas.findItemAt(new Point(40, 40)));

		canvas.setSize(10, 10);
		ScrollController sc = new ScrollController(canvas);
		JScrollBar h = ScrollController.getHorizontalBar(sc), v = ScrollController.getVerticalBar(sc);
		RepaintManager.setCurrentManager(new RepaintManager() {
			public void addDirtyRegion(JComponent c, int x, int y, int w, int hh) {
				if (c == canvas) log.add("redraw");
			}
		});
		try {
			h.setValue(20);
			v.setValue(5);
			assertEquals(new Point(20, 5), canvas.viewPosition);
			assertEquals(Arrays.asList("redraw", "redraw"), log);
			assertSame(oc, canvas.findItemAt(new Point(2, 2)));
			canvas.scrollTo(7, 3);
			sc.syncBars();
			assertEquals(7, h.getValue());
			assertEquals(new Point(7, 3), canvas.viewPosition);

			// a view without width stores the position but is not redrawn
			canvas.setSize(0, 10);
			h.setValue(12);
			v.setValue(4);
			assertEquals(new Point(12, 4), canvas.viewPosition);
			assertEquals(2, log.size());
		} finally {
			RepaintManager.setCurrentManager(null);
		}
	}

	@Test
	public void graphEventSortsPayloadByType() {
		DiagramElement view = new DiagramElement();
		Object[] payloads = {o, ob, new NodePayload() {}, null};
		for (int i = 0; i < payloads.length; i++) {
			GraphEvent e = new GraphEvent(view, payloads[i]);
			assertSame(view, e.getSourceView());
			assertEquals(Arrays.asList(i == 0, i == 1, i == 2),
					Arrays.asList(e.isEditPayload(), e.isStatePayload(), e.isNodePayload()));
		}
	}

	@Test
	public void listenerListReachesListenerAddedDuringDispatch() {
		final ListenerList list = new ListenerList();
		list.add((PropertyChangeListener) e -> {
			log.add("A:" + e.getPropertyName());
			list.add((PropertyChangeListener) e2 -> log.add("C"));
		});
		list.add((PropertyChangeListener) e -> log.add("B"));
		list.propertyChange(new PropertyChangeEvent(this, "zoom", null, null));
		assertEquals(Arrays.asList("A:zoom", "B", "C"), log);
	}

	private RouteGraph routes() {
		return new RouteGraph(graph, e -> {
			log.add(e);
			return e == oc;
		});
	}

	@Test
	public void routeBuilderSegmentsEdgesLeavingItsOrigin() {
		RouteBuilder builder = new RouteBuilder(routes(), 0);
		List route = builder.build();
		assertEquals(Arrays.asList(Arrays.asList(ob, oc), Arrays.asList(od)), route);
		assertEquals(Arrays.asList(b, c, d), builder.nodes);
		assertEquals(Arrays.asList(ob, oc, od), builder.edges);
		assertEquals(Arrays.asList(ob, oc, od), log);
		assertSame(d, builder.marker.get());
		assertTrue(builder.segments.isEmpty());
	}

	@Test
	public void busyBuilderTakesNoConnection() {
		RouteBuilder builder = new RouteBuilder(routes(), 0);
		builder.current.add("work");
		assertFalse(new RouteSegmenter(builder).isComplete());
		assertTrue(builder.build().isEmpty());
		assertEquals(1, builder.segments.size());
		assertNull(builder.marker.get());
		assertTrue(log.isEmpty());
	}
}

package app.table;

import static org.junit.Assert.*;

import app.graph.Connection;
import app.graph.ConnectionIterator;
import app.graph.Graph;
import app.graph.NodeCursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import javax.swing.JScrollBar;
import org.junit.Test;

public class ViewTest {
	private final List log = new ArrayList();
	private final Graph graph = new Graph();
	private final Connection o = graph.createNode(), b = graph.createNode(), c = graph.createNode(), d = graph.createNode();
	private final NodeCursor ob = graph.createEdge(o, b), oc = graph.createEdge(o, c), od = graph.createEdge(o, d);

	private Bounded item(final String name, final int x, final int y) {
		return new Bounded() {
			public void paint(Graphics2D g) {
				log.add(name);
			}

			public void paintOverlay(Graphics2D g) {
				log.add(name + "*");
			}

			public Rectangle getBounds() {
				return new Rectangle(x, y, 10, 10);
			}
		};
	}

	@Test
	public void scrolledCanvasPaintsFindsAndScrollsItsLayers() {
		DiagramCanvas canvas = new DiagramCanvas() {
			void updateView() {
				log.add("redraw");
			}
		};
		DiagramLayer layer = canvas.addDiagramLayer();
		layer.add(ob, item("1", 0, 0));
		layer.add(oc, item("2", 20, 0));
		layer.add(od, item("3", 5, 5));
		canvas.setSize(10, 10);
		canvas.paint(new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB).createGraphics());
		assertEquals(Arrays.asList("1", "2", "3", "1*", "2*", "3*"), log);
		assertEquals(new Rectangle(0, 0, 30, 15), canvas.getDiagramBounds());
		assertSame(od, canvas.findItemAt(new Point(7, 7)));
		assertNull(canvas.findItemAt(new Point(40, 40)));

		ScrollController sc = new ScrollController(canvas);
		JScrollBar h = ScrollController.getHorizontalBar(sc), v = ScrollController.getVerticalBar(sc);
		log.clear();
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
		return new RouteGraph() {
			public Object nodeAt(int index) {
				return graph.getNodeArray()[index];
			}

			public Iterator edgesOf(Object node) {
				List out = new ArrayList();
				for (ConnectionIterator it = ((Connection) node).outEdges(); it.ok(); it.next())
					out.add(it.edge());
				return out.iterator();
			}

			public boolean isBoundary(NodeCursor edge) {
				log.add(edge);
				return edge == oc;
			}
		};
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

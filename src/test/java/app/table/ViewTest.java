/*
 * The view's rules the jobs rest on: scroll bars and view kept in step, event payload kinds,
 * listeners added during dispatch, and a busy RouteBuilder taking no connection.
 */
package app.table;

import static org.junit.Assert.*;

import app.graph.Connection;
import app.graph.DataProvider;
import app.graph.Graph;
import app.graph.NodeCursor;
import java.awt.Point;
import java.awt.Rectangle;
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
	/**
	 * Shared record for all tests in this class: canvas redraw marks, listener calls, and edges
	 * the RouteBuilder's provider is asked about. JUnit makes a new instance per test, so each
	 * test starts with it empty.
	 */
	private final List log = new ArrayList();
	private final Graph graph = new Graph();
	private final Connection o = graph.createNode();
	/**
	 * Two edges leave node o. The canvas test uses them as items, and ob and o also serve as event
	 * payloads.
	 */
	private final NodeCursor ob = graph.createEdge(o, graph.createNode()), od = graph.createEdge(o, graph.createNode());

	@Test
	public void scrollBarsMoveAndFollowTheView() {
		final DiagramCanvas canvas = new DiagramCanvas();
		canvas.addItem(0, ob, new Rectangle(0, 0, 10, 10));
		canvas.addItem(1, od, new Rectangle(5, 5, 25, 10));
		// The bounds are the union of both items: x runs 0..10 and 5..30, y runs 0..10 and 5..15,
		// giving (0, 0, 30, 15).
		assertEquals(new Rectangle(0, 0, 30, 15), canvas.getDiagramBounds());
		// A 10 x 10 view is smaller than the 30 x 15 diagram, so both bars have room to move.
		canvas.setSize(10, 10);
		ScrollController sc = new ScrollController(canvas);
		JScrollBar h = ScrollController.getHorizontalBar(sc), v = ScrollController.getVerticalBar(sc);
		// Only redraw requests for the canvas itself are logged, so the log counts the canvas
		// redraws caused by bar moves.
		RepaintManager.setCurrentManager(new RepaintManager() {
			public void addDirtyRegion(JComponent c, int x, int y, int w, int hh) {
				if (c == canvas) log.add("redraw");
			}
		});
		try {
			h.setValue(20);
			v.setValue(5);
			// Each bar sets one coordinate of the view position, and each move asks for one
			// redraw, so two moves give two log entries.
			assertEquals(new Point(20, 5), canvas.viewPosition);
			assertEquals(Arrays.asList("redraw", "redraw"), log);
			// scrollTo moves only the view; the bar values follow only after syncBars copies the
			// position back.
			canvas.scrollTo(7, 3);
			sc.syncBars();
			assertEquals(7, h.getValue());
			assertEquals(new Point(7, 3), canvas.viewPosition);

			// a view without width stores the position but is not redrawn
			canvas.setSize(0, 10);
			h.setValue(12);
			v.setValue(4);
			assertEquals(new Point(12, 4), canvas.viewPosition);
			// The log still holds only the two earlier redraws.
			assertEquals(2, log.size());
		} finally {
			// Setting null drops the logging manager, so later tests do not log redraws.
			RepaintManager.setCurrentManager(null);
		}
	}

	@Test
	public void graphEventSortsPayloadByType() {
		DiagramElement view = new DiagramElement();
		// Node o should be an edit payload, edge ob a state payload, and the NodePayload a node
		// payload. The null payload at index 3 should be none of the three.
		Object[] payloads = {o, ob, new NodePayload() {}, null};
		for (int i = 0; i < payloads.length; i++) {
			GraphEvent e = new GraphEvent(view, payloads[i]);
			// For index i, only the i-th flag may be true; at i = 3, all three are false.
			assertEquals(Arrays.asList(i == 0, i == 1, i == 2),
					Arrays.asList(e.isEditPayload(), e.isStatePayload(), e.isNodePayload()));
		}
	}

	@Test
	public void listenerListReachesListenerAddedDuringDispatch() {
		final ListenerList list = new ListenerList();
		list.add(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				log.add("A:" + e.getPropertyName());
				// Listener C is added while A runs. The expected log shows C is still called in
				// the same dispatch, after B.
				list.add(new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent e2) {
						log.add("C");
					}
				});
			}
		});
		list.add(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				log.add("B");
			}
		});
		list.propertyChange(new PropertyChangeEvent(this, "zoom", null, null));
		assertEquals(Arrays.asList("A:zoom", "B", "C"), log);
	}

	@Test
	public void busyBuilderTakesNoConnection() {
		// The provider logs every edge it is asked about, so an empty log shows that building
		// never consulted it.
		RouteBuilder builder = new RouteBuilder(graph, new DataProvider() {
			public Object get(Object edge) {
				log.add(edge);
				return null;
			}
		}, 0);
		// Putting an entry in current makes the builder busy before any segmenting starts.
		builder.current.add("work");
		assertFalse(new RouteSegmenter(builder).isComplete());
		// A busy builder returns no connections but keeps its single segment and leaves the marker
		// unset.
		assertTrue(builder.build().isEmpty());
		assertEquals(1, builder.segments.size());
		assertNull(builder.marker.get());
		assertTrue(log.isEmpty());
	}
}

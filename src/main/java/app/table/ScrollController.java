/*
 * Wraps a DiagramCanvas with a horizontal and a vertical scroll bar that share one ScrollListener,
 * so moving a bar moves the view. syncBars moves the bars to the view instead, at construction,
 * after each layout and after the canvas adds an item; the listener ignores the events that raises.
 */
package app.table;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

public class ScrollController extends JPanel
{
	private final DiagramCanvas view;
	private final JScrollBar hbar = new JScrollBar(JScrollBar.HORIZONTAL);
	private final JScrollBar vbar = new JScrollBar(JScrollBar.VERTICAL);
	private boolean adjusting;

	public ScrollController(DiagramCanvas view) {
		super(new BorderLayout());
		this.view = view;
		add(view, BorderLayout.CENTER);
		add(hbar, BorderLayout.SOUTH);
		add(vbar, BorderLayout.EAST);
		ScrollListener listener = new ScrollListener(this);
		hbar.addAdjustmentListener(listener);
		vbar.addAdjustmentListener(listener);
		syncBars();
	}

	/**
	 * The window lays the view out here when it is shown and after each resize.
	 */
	public void doLayout() {
		super.doLayout();
		syncBars();
	}

	/**
	 * Sets each bar's range to the diagram's bounds joined with the visible part, and its value to
	 * the view position.
	 */
	void syncBars() {
		Rectangle r = view.getDiagramBounds();
		r.add(new Rectangle(view.viewPosition, view.getSize()));
		adjusting = true;
		try {
			hbar.setValues(view.viewPosition.x, view.getWidth(), r.x, r.x + r.width);
			vbar.setValues(view.viewPosition.y, view.getHeight(), r.y, r.y + r.height);
		} finally {
			adjusting = false;
		}
	}

	static boolean isAdjusting(ScrollController c) {
		return c.adjusting;
	}

	static JScrollBar getHorizontalBar(ScrollController c) {
		return c.hbar;
	}

	static JScrollBar getVerticalBar(ScrollController c) {
		return c.vbar;
	}

	static DiagramCanvas getView(ScrollController c) {
		return c.view;
	}
}

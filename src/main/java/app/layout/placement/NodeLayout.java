/*
 * A movable view of a stored SubtreeData: the stored boxes and routes seen with a pending offset
 * (dx, dy). The place* and translate calls change the offset (and remember the direction last
 * moved in), commit() writes it into the stored data. The anchor is the top centre of the root
 * box. Border profiles run along y for west and east borders (value x) and along x for top and
 * bottom borders (value y); a box and a segment meet when their open ranges overlap. The extra
 * west-border segments added through getBorder(3) move with the view.
 */
package app.layout.placement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.geom.BorderProfile;
import app.graph.Connection;
import app.graph.NodeCursor;

class NodeLayout {
	static final int BELOW = 0, RIGHT = 1, LEFT = 2;

	final SubtreeData data;
	double gap;
	private double dx, dy;
	private int lastDir = BELOW;
	private final List extras = new ArrayList(); // {fromY, toY, x} in stored coordinates
	private double childMaxX = -Double.MAX_VALUE;

	// the placers work in their own frame; TreeLayouter maps the result with the root placer's matrix
	NodeLayout(OrientationMatrix matrix, SubtreeData data) {
		this.data = data;
	}

	// viewed boxes as {minX, minY, maxX, maxY}
	private List boxes() {
		List list = new ArrayList();
		for (Iterator it = data.boxes.values().iterator(); it.hasNext();) {
			double[] b = (double[]) it.next();
			list.add(new double[] {b[0] + dx, b[1] + dy, b[0] + dx + b[2], b[1] + dy + b[3]});
		}
		return list;
	}

	private double extreme(int index, boolean max) {
		double v = max ? -Double.MAX_VALUE : Double.MAX_VALUE;
		for (Iterator it = boxes().iterator(); it.hasNext();) {
			double b = ((double[]) it.next())[index];
			v = max ? Math.max(v, b) : Math.min(v, b);
		}
		return v;
	}

	double getMinX() { return extreme(0, false); }
	double getMinY() { return extreme(1, false); }
	double getMaxX() { return extreme(2, true); }
	double getMaxY() { return extreme(3, true); }
	double getCenterX() { return (getMinX() + getMaxX()) / 2; }
	double getCenterY() { return (getMinY() + getMaxY()) / 2; }
	double getHeight() { return getMaxY() - getMinY(); }
	// SubtreePlacer's frame: its offsetX lifts the node along y, so its width is the extent along y
	double width() { return getHeight(); }
	double minPosition() { return getMinX(); }
	double maxPosition() { return getMaxX(); }

	NodeBounds getBounds() {
		double[] r = data.rootBox();
		return new NodeBounds(r[0] + dx, r[1] + dy, r[0] + dx + r[2], r[1] + dy + r[3]);
	}

	NodeBounds nodeBounds() { return getBounds(); }
	Bounds bounds() { return getBounds(); }

	double getAnchorX() { return getBounds().getCenterX(); }
	double getAnchorY() { return getBounds().getMinY(); }
	double getX() { return getAnchorX(); }
	double getRootX() { return getAnchorX(); }
	double position() { return getAnchorX(); }
	double depth() { return getAnchorY(); }
	double offset() { return getAnchorY(); }

	void setX(double v) { dx = v; }
	void setY(double v) { dy = v; }
	void setOriginY(double v) { setY(v); }
	void setOffsetX(double v) { setY(v); }

	void translateX(double v) {
		dx += v;
		lastDir = RIGHT;
	}

	// translate and translateY move backwards: the callers pass (clearance - wanted gap)
	void translate(double v) {
		dx -= v;
		lastDir = RIGHT;
	}

	void translateY(double v) {
		dy -= v;
		lastDir = BELOW;
	}

	// elements {from, to, value}: the greatest s.value - e.value over the pairs of a profile
	// segment s and an element e whose open ranges overlap, NaN if none do
	private static double maxOver(BorderProfile p, List elements) {
		double best = Double.NaN;
		for (Iterator it = elements.iterator(); it.hasNext();) {
			double[] e = (double[]) it.next();
			double d = p.distanceTo(new BorderProfile(e[0], e[1], e[2]));
			if (d != Double.MAX_VALUE) best = Double.isNaN(best) ? -d : Math.max(best, -d);
		}
		return best;
	}

	// the smallest s.value - e.value over the overlapping pairs, NaN if none overlap
	private static double minOver(BorderProfile p, List elements) {
		double best = Double.NaN;
		for (Iterator it = elements.iterator(); it.hasNext();) {
			double[] e = (double[]) it.next();
			double d = new BorderProfile(e[0], e[1], e[2]).distanceTo(p);
			if (d != Double.MAX_VALUE) best = Double.isNaN(best) ? d : Math.min(best, d);
		}
		return best;
	}

	// the boxes' sides as elements: along x (bottom false: top, true: bottom) or along y (west or east)
	private List sides(boolean alongX, boolean far) {
		List list = new ArrayList();
		for (Iterator it = boxes().iterator(); it.hasNext();) {
			double[] b = (double[]) it.next();
			list.add(alongX ? new double[] {b[0], b[2], far ? b[3] : b[1]} : new double[] {b[1], b[3], far ? b[2] : b[0]});
		}
		return list;
	}

	void placeBelow(BorderProfile p, double g) {
		double m = maxOver(p, sides(true, false));
		if (!Double.isNaN(m)) dy += m + g;
		lastDir = BELOW;
	}

	void attachTo(BorderProfile p, double g) { placeBelow(p, g); }

	private List westElements() {
		List list = sides(false, false);
		for (Iterator it = extras.iterator(); it.hasNext();) {
			double[] e = (double[]) it.next();
			list.add(new double[] {e[0] + dy, e[1] + dy, e[2] + dx});
		}
		return list;
	}

	void placeRightOf(BorderProfile p, double g) {
		double m = maxOver(p, westElements());
		if (!Double.isNaN(m)) dx += m + g;
		lastDir = RIGHT;
	}

	void moveBelow(BorderProfile p, double g) { placeRightOf(p, g); }
	void placeBeside(BorderProfile p, double g) { placeRightOf(p, g); }

	void placeLeftOf(BorderProfile p, double g) {
		double m = minOver(p, sides(false, true));
		if (!Double.isNaN(m)) dx += m - g;
		lastDir = LEFT;
	}

	// moves the layout so that its bottom sits g above the profile
	void attach(BorderProfile p, double g) {
		double m = minOver(p, sides(true, true));
		if (!Double.isNaN(m)) dy += m - g;
		lastDir = BELOW;
	}

	// clearance of the top border below the profile (side 0 is the top, the only one asked for)
	double distanceTo(int side, BorderProfile p) {
		double m = maxOver(p, sides(true, false));
		return Double.isNaN(m) ? Double.MAX_VALUE : -m;
	}

	// The west border (side 3, the only one asked for) as a profile; segments added to it become
	// extra west-border segments of this view.
	BorderProfile getBorder(int side) {
		List west = westElements();
		double[] first = (double[]) west.get(0);
		BorderProfile border = new WestBorder(first[0], first[1], first[2]);
		for (int i = 1; i < west.size(); i++) {
			double[] e = (double[]) west.get(i);
			border.addSegment(e[0], e[1], e[2]);
		}
		return border;
	}

	BorderProfile getBorderLine(int side) { return getBorder(side); }
	BorderProfile border(int side) { return getBorder(side); }

	private class WestBorder extends BorderProfile {
		WestBorder(double from, double to, double value) {
			super(from, to, value);
		}

		public void extend(double from, double to, double value) {
			extras.add(new double[] {from - dy, to - dy, value - dx});
			addSegment(from, to, value);
		}

		public void merge(double from, double to, double value) { extend(from, to, value); }
	}

	// adds the border facing the direction last moved in: east after RIGHT, bottom after BELOW,
	// west after LEFT
	void mergeInto(BorderProfile p) {
		if (lastDir == BELOW) addBaseline(p);
		else if (lastDir == RIGHT) addBorder(p);
		else for (Iterator it = boxes().iterator(); it.hasNext();) {
			double[] b = (double[]) it.next();
			p.addSegment(b[1], b[3], b[0]);
		}
	}

	void addBorder(BorderProfile p) {
		for (Iterator it = boxes().iterator(); it.hasNext();) {
			double[] b = (double[]) it.next();
			p.addSegment(b[1], b[3], b[2]);
		}
	}

	void addBaseline(BorderProfile p) {
		for (Iterator it = boxes().iterator(); it.hasNext();) {
			double[] b = (double[]) it.next();
			p.addSegment(b[0], b[2], b[3]);
		}
	}

	void merge(NodeLayout other) {
		data.putAll(other.data, other.dx - dx, other.dy - dy);
	}

	void add(NodeLayout other) { merge(other); }

	// places a child in the row below the root: below the root with the gap, its left border at
	// the root's left side for the first child, else the gap right of the children added so far
	void addChild(NodeLayout child) {
		NodeBounds r = getBounds();
		child.placeBelow(new BorderProfile(-Double.MAX_VALUE, Double.MAX_VALUE, r.getMaxY()), gap);
		double left = childMaxX == -Double.MAX_VALUE ? r.getMinX() - gap : childMaxX;
		child.placeRightOf(new BorderProfile(-Double.MAX_VALUE, Double.MAX_VALUE, left), gap);
		childMaxX = Math.max(childMaxX, child.getMaxX());
		merge(child);
	}

	void commit() {
		data.translate(dx, dy);
		for (Iterator it = extras.iterator(); it.hasNext();) {
			double[] e = (double[]) it.next();
			e[0] += dy;
			e[1] += dy;
			e[2] += dx;
		}
		dx = 0;
		dy = 0;
	}

	void update() { commit(); }
	void reset() { commit(); }
	void normalize() { commit(); }
	void apply(Object graph) { commit(); }
	void finish(Object graph) { commit(); }
	void commitPorts() { commit(); }

	SubtreeShape toShape() {
		commit();
		return (SubtreeShape) data;
	}

	// connector metadata, read by nothing in the package
	void setExtent(BorderProfile extent) { data.extent = extent; }
	void setConnectorInterval(BorderProfile extent) { setExtent(extent); }
	void setSpan(BorderProfile extent) { setExtent(extent); }

	void setBounds(double x, double y, double w, double h) {
		data.bounds = new double[] {x, y, w, h};
	}

	PortConstraints portsOf(Connection node) {
		PortConstraints pc = (PortConstraints) data.ports.get(node);
		if (pc == null) data.ports.put(node, pc = new PortConstraints());
		return pc;
	}

	void storeRoute(NodeCursor edge, List route) {
		for (Iterator it = route.iterator(); it.hasNext();) {
			double[] p = (double[]) it.next();
			p[0] -= dx;
			p[1] -= dy;
		}
		data.routes.put(edge, route);
	}
}

/*
 * Builds the route of one parent-to-child edge in the parent's frame. P0 is the centre of the
 * parent's root box, P1, P2, ... are the points added; T is the top centre of the child's root box,
 * or its east (routeLeft) or west (routeRight) middle. Starting at T, each step in the order added
 * moves vertically to the y of its point (segment) or horizontally to its x (bend); the walk then
 * closes straight to P0. apply() stores {P0, bends..., T} with the child's view, so the route moves
 * with the child's subtree.
 */
package app.layout.placement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.geom.Point;
import app.graph.NodeCursor;

class EdgeLayout {
	private static final int SEGMENT = 0, BEND = 1;
	private static final int TOP = 0, EAST = 1, WEST = 2;

	private final NodeCursor edge;
	private final NodeLayout target;
	private final SubtreeData source;
	private final List points = new ArrayList();
	private final List steps = new ArrayList();
	private int targetSide = TOP;
	private Point targetPoint;

	EdgeLayout(NodeCursor edge, NodeLayout target, SubtreeData source) {
		this.edge = edge;
		this.target = target;
		this.source = source;
		points.add(null); // P0, taken from the source at apply()
	}

	void addPoint(RoutePoint p) {
		points.add(p.point);
	}

	void setAnchor(Anchor a) { addPoint(a); }

	void addSegment(int index) {
		steps.add(new int[] {SEGMENT, index});
	}

	void setMode(int index) { addSegment(index); }
	void setSourceMode(int index) { addSegment(index); }

	void addBend(int index) {
		steps.add(new int[] {BEND, index});
	}

	void setTargetMode(int index) { addBend(index); }

	void routeLeft(int index) {
		addBend(index);
		targetSide = EAST;
	}

	void routeRight(int index) {
		addBend(index);
		targetSide = WEST;
	}

	void apply() {
		double[] r = source.rootBox();
		double[] p0 = {r[0] + r[2] / 2, r[1] + r[3] / 2};
		NodeBounds t = target.getBounds();
		double[] cur = targetSide == TOP ? new double[] {t.getCenterX(), t.getMinY()}
			: new double[] {targetSide == EAST ? t.getMaxX() : t.getMinX(), t.getCenterY()};
		targetPoint = new Point(cur[0], cur[1]);
		List walk = new ArrayList();
		walk.add(cur);
		for (int i = 0; i < steps.size(); i++) {
			int[] step = (int[]) steps.get(i);
			Point p = step[1] == 0 ? new Point(p0[0], p0[1]) : (Point) points.get(step[1]);
			cur = step[0] == SEGMENT ? new double[] {cur[0], p.getY()} : new double[] {p.getX(), cur[1]};
			walk.add(cur);
		}
		walk.add(p0);
		Collections.reverse(walk);
		target.storeRoute(edge, simplify(walk));
	}

	void route() { apply(); }
	void commit() { apply(); }

	Point getTargetPoint() {
		return targetPoint;
	}

	// Drops repeated points and the middle one of three collinear points.
	private static List simplify(List pts) {
		List out = new ArrayList();
		for (int i = 0; i < pts.size(); i++) {
			double[] p = (double[]) pts.get(i);
			int n = out.size();
			if (n > 0 && same((double[]) out.get(n - 1), p)) continue;
			if (n > 1 && collinear((double[]) out.get(n - 2), (double[]) out.get(n - 1), p)) out.remove(n - 1);
			out.add(p);
		}
		return out;
	}

	private static boolean same(double[] a, double[] b) {
		return a[0] == b[0] && a[1] == b[1];
	}

	private static boolean collinear(double[] a, double[] b, double[] c) {
		return (b[0] - a[0]) * (c[1] - a[1]) - (b[1] - a[1]) * (c[0] - a[0]) == 0;
	}
}

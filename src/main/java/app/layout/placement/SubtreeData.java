/*
 * The stored layout of one subtree in its own frame: the boxes {x, y, w, h} of all its nodes (the
 * root first), the route {P0, bends..., T} of each of its tree edges, the port constraints of its
 * nodes, and connector metadata that nothing reads. NodeLayout is a movable view of it.
 */
package app.layout.placement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.graph.Connection;

class SubtreeData {
	final Connection root;
	final Map boxes = new LinkedHashMap();
	final Map routes = new LinkedHashMap();
	final Map ports = new LinkedHashMap();
	Object extent;
	double[] bounds;

	SubtreeData(Connection root) {
		this.root = root;
	}

	double[] rootBox() {
		return (double[]) boxes.get(root);
	}

	void translate(double dx, double dy) {
		for (Iterator it = boxes.values().iterator(); it.hasNext();) {
			double[] b = (double[]) it.next();
			b[0] += dx;
			b[1] += dy;
		}
		for (Iterator it = routes.values().iterator(); it.hasNext();) {
			for (Iterator pi = ((List) it.next()).iterator(); pi.hasNext();) {
				double[] p = (double[]) pi.next();
				p[0] += dx;
				p[1] += dy;
			}
		}
	}

	// Copies the other subtree's boxes, routes and ports, moved by (dx, dy); entries of the same
	// node or edge are replaced.
	void putAll(SubtreeData other, double dx, double dy) {
		if (other == this) return;
		for (Iterator it = other.boxes.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			double[] b = (double[]) e.getValue();
			boxes.put(e.getKey(), new double[] {b[0] + dx, b[1] + dy, b[2], b[3]});
		}
		for (Iterator it = other.routes.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			List route = new ArrayList();
			for (Iterator pi = ((List) e.getValue()).iterator(); pi.hasNext();) {
				double[] p = (double[]) pi.next();
				route.add(new double[] {p[0] + dx, p[1] + dy});
			}
			routes.put(e.getKey(), route);
		}
		ports.putAll(other.ports);
	}
}

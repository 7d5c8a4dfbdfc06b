/*
 * The bends of one drawn edge route, in order from source to target.
 */
package app.layout.core;

final class RoutePath {
    private final app.graph.PathList bends;

    RoutePath(app.graph.PathList bends_) {
	bends = bends_;
    }

    app.graph.PathList getBends() {
	return bends;
    }

    // The bend points, for example "(100.0,0.0) (100.0,200.0)".
    public String toString() {
	StringBuffer s = new StringBuffer();
	for (app.graph.ItemCursor c = bends.cursor(); c.ok(); c.next()) {
	    app.geom.Point p = ((app.layout.Graph) c.current()).getGeometry();
	    s.append(s.length() == 0 ? "(" : " (").append(p.getX()).append(',').append(p.getY()).append(')');
	}
	return s.toString();
    }
}

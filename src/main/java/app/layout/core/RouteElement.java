/*
 * One item the Router pairs up: kind 0 a point node, 1 a segment, 2 a bend, 3 a node box
 * (terminal). Nodes carry their centre point, a bend its routing node as link, a segment its
 * shape (a SubNode); box is the search box used to find candidate pairs.
 */
package app.layout.core;

import app.geom.Point;

final class RouteElement {
    private final int kind;
    private final Object owner, shape;
    private final Point point;
    private final app.layout.Graph bend;
    private final app.graph.Connection link;
    final Extent box;

    RouteElement(int kind_, Object owner_, Point point_, app.layout.Graph bend_, app.graph.Connection link_,
		 Object shape_, Extent box_) {
	kind = kind_;
	owner = owner_;
	point = point_;
	bend = bend_;
	link = link_;
	shape = shape_;
	box = box_;
    }

    int getKind() { return kind; }
    Object getOwner() { return owner; }
    Point getPoint() { return point; }
    app.layout.Graph getBend() { return bend; }
    app.graph.Connection getLink() { return link; }
    Object getShape() { return shape; }
}

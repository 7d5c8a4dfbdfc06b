/*
 * A bend of a drawn route, at a fixed point.
 */
package app.layout;

import app.geom.Point;

public class Graph {
    private final Point geometry;

    public Graph(Point geometry) {
        this.geometry = geometry;
    }

    public Point getGeometry() {
        return geometry;
    }
}

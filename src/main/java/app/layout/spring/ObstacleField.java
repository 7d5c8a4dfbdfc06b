/*
 * The routing areas of a graph for the edge routing: a map from each node to the list of
 * RoutingAreas it lives among.
 */
package app.layout.spring;

import app.graph.DoubleMap;

class ObstacleField {
    private final DoubleMap areas;

    ObstacleField(DoubleMap areas) {
        this.areas = areas;
    }

    DoubleMap getAreas() {
        return areas;
    }
}

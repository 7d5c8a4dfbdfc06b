/*
 * The node record that the spring LayoutGraph creates; it is a NodeLayout, so the graph's wrapper
 * and the map's layout of a node are one object.
 */
package app.layout.spring;

import app.graph.Connection;

public class LayoutNode extends NodeLayout {
    public LayoutNode(Connection node) {
        super(node);
    }
}

/*
 * The group hierarchy, as the group-fitting stages name it.
 */
package app.layout.grouping;

import app.layout.LayoutGraph;

public class GroupHierarchy extends Grouping {
    public GroupHierarchy(LayoutGraph graph) {
        super(graph);
    }
}

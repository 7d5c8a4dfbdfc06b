/*
 * Shows one partition of a graph at a time: every node whose partition value is not equal to the
 * shown id is hidden until the next show or restore.
 */
package app.util;

import app.graph.NodeIterator;
import app.layout.LayoutGraph;
import java.util.Objects;

public class PartitionView {
    private final LayoutGraph graph;
    private final app.base.DoubleMap partition;
    private final GraphHider hider;

    public PartitionView(LayoutGraph graph, app.base.DoubleMap partition) {
        this.graph = graph;
        this.partition = partition;
        this.hider = new GraphHider(graph);
    }

    public void show(Object id) {
        hider.unhideAll();
        for (NodeIterator it = graph.nodes(); it.ok(); it.next()) {
            if (!Objects.equals(id, partition.get(it.node()))) {
                hider.hide(it.node());
            }
        }
    }

    public void restore() {
        hider.unhideAll();
    }
}

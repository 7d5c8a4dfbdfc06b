/*
 * LabelAwareLayout's fitting of a marked group's content: the core runs on the whole graph, the
 * group's insets shrink the box, and nodes not affected, the group and nodes outside it stay.
 */
package app.layout.spring;

import static org.junit.Assert.assertEquals;

import app.geom.Insets;
import app.graph.Connection;
import app.graph.NodeMap;
import app.layout.LayoutGraph;
import app.layout.Layouter;
import app.layout.grouping.GroupKeys;
import app.layout.grouping.GroupingKeys;
import app.layout.organic.OrganicKeys;
import org.junit.Test;

/**
 * The core layouter only counts the nodes it is given, so any movement seen afterwards comes from
 * LabelAwareLayout's own fitting.
 */
public class LabelAwareLayoutTest {
  private final LayoutGraph g = new LayoutGraph();
  /**
   * parents maps each child to its group, groups marks group nodes, and insets holds each group's
   * margins.
   */
  private final NodeMap parents = new NodeMap(), groups = new NodeMap(), insets = new NodeMap();
  private final Connection group = node(10, 20, 200, 100);
  /**
   * x and y are children of the group; top has no parent and must keep its place.
   */
  private final Connection x = child(300, 300), y = child(340, 300), top = node(700, 700, 20, 20);
  private int coreSaw;

  private Connection node(double px, double py, double w, double h) {
    Connection n = g.createNode();
    g.getNodeBox(n).setLocation(px, py);
    g.getNodeBox(n).setSize(w, h);
    return n;
  }

  private Connection child(double px, double py) {
    Connection n = node(px, py, 20, 20);
    parents.set(n, group);
    return n;
  }

  /**
   * The same groups map is registered as both GROUP_KEY and FIXED_GROUP_KEY, so the group counts
   * as a group and as fixed.
   */
  private void layout() {
    groups.setBool(group, true);
    g.addDataProvider(GroupingKeys.PARENT_KEY, parents);
    g.addDataProvider(GroupingKeys.GROUP_KEY, groups);
    g.addDataProvider(SpringKeys.FIXED_GROUP_KEY, groups);
    g.addDataProvider(GroupKeys.INSETS_KEY, insets);
    new LabelAwareLayout(new Layouter() {
      public boolean canLayout(LayoutGraph graph) { return true; }
      public void doLayout(LayoutGraph graph) { coreSaw = graph.nodeCount(); }
    }).doLayout(g);
  }

  private void assertAt(Connection n, double px, double py) {
    assertEquals(px, g.getX(n), 1e-9);
    assertEquals(py, g.getY(n), 1e-9);
  }

  @Test
  public void fitsMarkedGroupContentIntoItsInsets() {
    // With the group box at (10, 20) and 200 by 100, margins of 10 leave 180 by 80 for the
    // content.
    insets.set(group, new Insets(10, 10, 10, 10));
    Connection still = child(500, 500);
    NodeMap affected = new NodeMap();
    affected.setBool(x, true);
    affected.setBool(y, true);
    g.addDataProvider(OrganicKeys.AFFECTED_NODES_KEY, affected);
    layout();
    // Five nodes: the group, x, y, top and still, so the core got the whole graph and not just the
    // group's content.
    assertEquals(5, coreSaw);
    // inner rectangle (20, 30) to (200, 110)
    assertAt(x, 140, 90);
    assertAt(y, 180, 90);
    // still is a child of the group but not marked affected, so it keeps its box.
    assertAt(still, 500, 500);
    assertAt(group, 10, 20);
    assertAt(top, 700, 700);
  }
}

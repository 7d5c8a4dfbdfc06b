/*
 * PositionApplier: centres written into node boxes, a node without a position left alone, and a
 * copied graph whose original boxes move.
 */
package app.layout.spring;

import static org.junit.Assert.assertEquals;

import app.graph.Connection;
import app.layout.CopiedLayoutGraph;
import app.layout.LayoutGraph;
import app.layout.NodeBox;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/**
 * The provider answers from positions alone, so a node never put there gets null and is skipped by
 * the applier.
 */
public class PositionApplierTest {
  private final LayoutGraph g = new LayoutGraph();
  private final Map positions = new HashMap();
  private final PositionProvider provider = new PositionProvider() {
    public SpringNode getNode(Object node) {
      return (SpringNode) positions.get(node);
    }
  };

  private Connection node(double x, double y) {
    Connection n = g.createNode();
    g.getNodeBox(n).setLocation(x, y);
    g.getNodeBox(n).setSize(40, 20);
    return n;
  }

  private void assertBox(NodeBox b, double x, double y) {
    assertEquals(x, b.getX(), 1e-9);
    assertEquals(y, b.getY(), 1e-9);
    assertEquals(40, b.getWidth(), 0);
  }

  @Test
  public void writesCentresAndSkipsNodesWithoutPosition() {
    Connection m = node(5, 7), n = node(0, 0);
    // The SpringNode's coordinates are a centre: with a 40 by 20 box the corner becomes (100 - 20,
    // 50 - 10) = (80, 40).
    positions.put(n, new SpringNode(100, 50, true, true));
    new PositionApplier(provider, g).applyPositions();
    // m has no entry, so its box keeps (5, 7).
    assertBox(g.getNodeBox(m), 5, 7);
    assertBox(g.getNodeBox(n), 80, 40);
  }

  @Test
  public void copiedGraphMovesTheOriginalBoxes() {
    Connection n = node(0, 0);
    positions.put(n, new SpringNode(100, 50, true, true));
    // The copy is taken while n's box is still at (0, 0).
    CopiedLayoutGraph copy = new CopiedLayoutGraph(g);
    // The applier runs on the copy, yet the write lands in the original graph's box.
    new PositionApplier(provider, copy).applyPositions();
    assertBox(g.getNodeBox(n), 80, 40);
    // The copy's own box keeps the (0, 0) it was made with.
    assertBox(copy.getNodeBox(copy.nodes().node()), 0, 0);
  }
}

/*
 * LayoutGraphListener: each event code queues its task, which the next run drains to raise the
 * neighbours' weights (up to 1); the replace handlers remove and raise at once.
 */
package app.layout.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.graph.Connection;
import app.graph.GraphEvent;
import app.graph.NodeCursor;
import java.util.Collections;
import org.junit.Test;

public class LayoutGraphListenerTest {
  private final LayoutGraph g = new LayoutGraph();
  private final Connection n = g.createNode(), a = g.createNode(), b = g.createNode();
  private final NodeCursor na = g.createEdge(n, a), nb = g.createEdge(n, b);
  private final SpringLayouter layouter = new SpringLayouter();
  private final LayoutGraphListener listener = new LayoutGraphListener(layouter, g);

  /** One round without force modifiers: the queued tasks run and no node moves. */
  private void run() {
    layouter.run(g, Collections.emptyList(), new RelaxationLayouter(), 1, Collections.emptyList());
  }

  private double w(Connection c) {
    return g.getNode(c).getWeight();
  }

  @Test
  public void eventsQueueTasksThatRaiseNeighbourWeights() {
    int[] codes = {3, 0, 6, 5, 1, 7, 9};
    Object[] data = {n, n, n, na, na, na, n};
    double[] nWeight = {0, 0, 0, .5, .5, .5, 0};
    for (int i = 0; i < codes.length; i++) {
      g.getNode(n).setWeight(0);
      g.getNode(a).setWeight(0.7);
      g.getNode(b).setWeight(0);
      listener.onGraphEvent(new GraphEvent(codes[i], data[i]));
      assertEquals(0.7, w(a), 0);
      run();
      // neighbours gain 0.5, up to 1; code 9 queues nothing
      assertEquals(nWeight[i], w(n), 1e-9);
      assertEquals(i < 6 ? 1 : 0.7, w(a), 1e-9);
      assertEquals(i < 6 ? 0.5 : 0, w(b), 1e-9);
    }
  }

  @Test
  public void replaceHandlersActAtOnce() {
    Connection n2 = g.createNode();
    NodeCursor n2a = g.createEdge(n2, a);
    run();
    listener.onNodeReplaced(n, n2);
    assertFalse(g.contains(n));
    assertEquals(0.5, w(a), 1e-9);
    NodeCursor ab = g.createEdge(a, b);
    listener.onEdgeReplaced(n2a, ab);
    assertFalse(g.contains(n2a));
    assertEquals(1.0, w(a), 1e-9);
    assertEquals(0.5, w(b), 1e-9);
  }
}

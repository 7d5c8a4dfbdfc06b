/*
 * GraphAdapter's lookups through the layout model's current map: nodes, edges, their layouts and
 * wrappers, foreign nodes, and the answers without a map, where a null node throws.
 */
package app.layout.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.graph.Connection;
import app.graph.NodeCursor;
import org.junit.Test;

/**
 * Fixture: graph g holds nodes a and b joined by edge e, and each test builds its own adapter over
 * it.
 */
public class GraphAdapterTest {
  private final LayoutGraph g = new LayoutGraph();
  private final Connection a = g.createNode(), b = g.createNode();
  private final NodeCursor e = g.createEdge(a, b);
  /**
   * This node lives in a separate graph, so the adapter's lookups through g's map are expected to
   * miss it.
   */
  private final Connection foreign = new LayoutGraph().createNode();

  @Test
  public void findsAndWrapsThroughTheCurrentMap() {
    // The adapter sees g only through the model's current map; a wrap of g is what makes a and e
    // known.
    GraphAdapter ad = new GraphAdapter(new LayoutModel(new LayoutMap(g)));
    assertSame(a, ad.findNode(a));
    assertNull(ad.findNode(foreign));
    assertSame(g.getNode(a), ad.getNodeLayout(a));
    assertNull(ad.getNodeLayout(foreign));
    assertSame(g.getEdge(e), ad.getEdgeLayout(e));
    // wrapNode and wrapEdge hand back o's records for g's items, but a node missing from the
    // current map (foreign) yields null.
    LayoutGraph o = new LayoutGraph();
    assertSame(o.getNode(a), ad.wrapNode(o, a));
    assertNull(ad.wrapNode(o, foreign));
    assertSame(o.getEdge(e), ad.wrapEdge(o, e));
  }

  @Test
  public void withoutMapLookupsAnswerNullAndNullNodeThrows() {
    // With a null map, lookups give null instead of failing, but a null node still throws, so that
    // check comes before the missing map.
    GraphAdapter ad = new GraphAdapter(new LayoutModel(null));
    assertNull(ad.findNode(a));
    assertNull(ad.getNodeLayout(a));
    try {
      ad.findNode(null);
      fail();
    } catch (NullPointerException ex) {
      assertEquals("Node must not be null", ex.getMessage());
    }
  }
}

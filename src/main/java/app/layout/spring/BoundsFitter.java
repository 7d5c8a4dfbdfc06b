/*
 * Shrinks a layout toward its centre so that node boxes fit a target rectangle, then shifts it
 * into that rectangle. layout hides the nodes whose inertia is exactly 1, runs fitToBounds on the
 * rest and unhides them, so those nodes keep their places and do not count toward the box.
 * fitToBounds measures the box of node centres with computeBounds, derives one scale factor per
 * axis, applies them through scaleAround and measures again to decide on a shift. Node coordinates
 * are treated as centres throughout.
 */
package app.layout.spring;

import app.base.Connection;
import app.base.NodeCursor;
import app.base.NodeList;
import app.layout.LayoutGraph;
import app.util.GraphHider;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A layout stage that compresses diagram bounds to fit a given
 * rectangle. This class is an implementation of a {@link LayoutStage}.
 */
public class BoundsFitter implements LayoutStage {
  /**
   * Target rectangle: its size limits every node, and its centre is where a layout that still
   * overflows is moved to. The reference passed in is kept as is.
   */
  private Rectangle2D.Double bounds;

  /**
   * Creates this bounds fitter to compress the layout within given bounds.
   *
   * @param bounds the bounds to be used to compress the diagram
   */
  public BoundsFitter(Rectangle2D.Double bounds) {
    this.bounds = bounds;
  }

  public void layout(SpringContext layouter, GraphState context) {
    boolean aborted = LayoutFlags.aborted;
    LayoutGraph graph = context.getGraph();

    GraphHider frozen = new GraphHider(graph);
    NodeList frozenNodes = new NodeList();

    // nodes with full inertia are hidden while the others are fitted
    NodeCursor cur = graph.nodes();

    while (cur.hasCurrent()) {
      Connection node = cur.node();
      if (aborted) {
        return;
      }
      if (context.getNodeLayout(node).getInertia() == 1) {
        frozenNodes.add(node);
      }

      cur.advance();
      if (aborted) {
        break;
      }
    }

    // The fitting only sees the graph as the hider leaves it, so hidden nodes neither move nor
    // widen the measured box; unhideAll afterwards gives later stages the full graph again.
    frozen.hide(frozenNodes);
    fitToBounds(layouter, context);
    frozen.unhideAll();
  }


  void fitToBounds(SpringContext layouter, GraphState context) {
    boolean aborted = LayoutFlags.aborted;
    LayoutGraph graph = context.getGraph();

    if (graph.nodeCount() == 0) {
      return;
    }

    NodeCursor cur = graph.nodes();

    while (cur.hasCurrent()) {
      NodeLayout node = context.getNodeLayout(cur.node());
      // If any single node is wider or taller than the target, no scale factor can make it fit, so
      // the layout is left untouched.
      if (node.getWidth() > bounds.getWidth() || node.getHeight() > bounds.getHeight()) {
        return;
      }
      cur.advance();
      if (aborted) {
        break;
      }
    }

    // The box spans node coordinates only, which are centres here; node sizes are accounted for
    // per node in the scale loop below.
    Rectangle2D box = computeBounds(layouter, context);

    double halfW = bounds.getWidth() / 2;
    double halfH = bounds.getHeight() / 2;
    double scaleX = 1;
    double scaleY = 1;

    cur = graph.nodes();
    while (cur.hasCurrent()) {
      NodeLayout node = context.getNodeLayout(cur.node());
      double dx = Math.abs(box.getCenterX() - node.getX());
      double dy = Math.abs(box.getCenterY() - node.getY());
      // Largest factor that keeps this node's box inside the target when scaling about the box
      // centre. With a target 200 wide, halfW is 100, and a node 20 wide lying 150 from the centre
      // gives (100 - 10) / 150 = 0.6.
      // A node on the box centre line does not move when scaled, so it limits nothing there.
      double sx = dx == 0 ? 1 : (halfW - (node.getWidth() / 2)) / dx;
      double sy = dy == 0 ? 1 : (halfH - (node.getHeight() / 2)) / dy;
      // Starting at 1 and taking the minimum means the layout is only ever shrunk, never enlarged,
      // and each axis uses the factor of its tightest node.
      scaleX = Math.min(scaleX, sx);
      scaleY = Math.min(scaleY, sy);

      cur.advance();
      if (aborted) {
        break;
      }
    }

    if (aborted || scaleX < 1 || scaleY < 1) {
      scaleAround(layouter, context, box.getCenterX(), box.getCenterY(), scaleX, scaleY);
    }

    //ensure layout is within specified bounds
    Rectangle2D newBox = computeBounds(layouter, context);

    // This shift puts the box centre on the target centre. It is applied only when the re-measured
    // box still pokes outside the target, so a layout that already fits keeps its position.
    double dx = bounds.getCenterX() - newBox.getCenterX();
    double dy = bounds.getCenterY() - newBox.getCenterY();

    if (!bounds.contains(newBox)) {
      cur = graph.nodes();
      while (cur.hasCurrent()) {
        NodeLayout node = context.getNodeLayout(cur.node());
        node.setX(node.getX() + dx);
        node.setY(node.getY() + dy);

        cur.advance();
        if (aborted) {
          break;
        }
      }
    }
  }


  /**
   * Returns the smallest rectangle containing all node coordinates, ignoring node sizes. On an
   * empty graph the extremes stay at plus and minus MAX_VALUE and the result has a negative size,
   * which is why fitToBounds returns early when there are no nodes.
   */
  Rectangle2D computeBounds(SpringContext layouter, GraphState context) {
    boolean aborted = LayoutFlags.aborted;
    LayoutGraph graph = context.getGraph();
    double minX = Double.MAX_VALUE;
    double minY = Double.MAX_VALUE;
    double maxX = -Double.MAX_VALUE;
    double maxY = -Double.MAX_VALUE;

    NodeCursor cur = graph.nodes();
    while (cur.hasCurrent()) {
      NodeLayout node = context.getNodeLayout(cur.node());
      minX = Math.min(minX, node.getX());
      minY = Math.min(minY, node.getY());
      maxX = Math.max(maxX, node.getX());
      maxY = Math.max(maxY, node.getY());
      cur.advance();
      if (aborted) {
        break;
      }
    }

    return new Rectangle2D.Double(minX, minY, maxX - minX, maxY - minY);
  }


  void scaleAround(SpringContext layouter, GraphState context,
      double px, double py, double scaleX, double scaleY) {
    boolean aborted = LayoutFlags.aborted;
    LayoutGraph graph = context.getGraph();

    // Translate, scale, translate back composes to p' = c + s * (p - c), so the centre stays
    // fixed: with c = 100 and s = 0.5, a node at 300 moves to 200.
    AffineTransform tf = new AffineTransform();
    Point2D cur = new Point2D.Double();
    tf.translate(px, py);
    tf.scale(scaleX, scaleY);
    tf.translate(-px, -py);

    NodeCursor it = graph.nodes();
    while (it.hasCurrent()) {
      NodeLayout node = context.getNodeLayout(it.node());
      // One Point2D is reused for every node, and AffineTransform allows the same object as both
      // source and destination.
      cur.setLocation(node.getX(), node.getY());
      tf.transform(cur, cur);
      node.setX(cur.getX());
      node.setY(cur.getY());
      it.advance();
      if (aborted) {
        break;
      }
    }
  }

}

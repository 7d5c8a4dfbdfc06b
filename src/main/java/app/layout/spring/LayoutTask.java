/*
 * Runnable that relaxes one node through the RelaxationLayouter. It uses a SeededLayoutNode built
 * at construction, so the task draws random numbers from its own source.
 */
package app.layout.spring;

class LayoutTask implements Runnable {
  private NodeLayout node;
  private SpringContext context;
  private final RelaxationLayouter layouter;

  LayoutTask(RelaxationLayouter layouter, NodeLayout other, SpringContext original) {
    this.layouter = layouter;
    this.node = other;
    context = new SeededLayoutNode(original);
  }

  public NodeLayout getNode() {
    return node;
  }

  public void run() {
    layouter.relax(node, context);
  }
}

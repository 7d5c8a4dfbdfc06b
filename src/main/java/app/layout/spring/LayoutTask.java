/*
 * Runnable that relaxes one node through the RelaxationLayouter. It uses a SeededLayoutNode built
 * at construction, so the task draws random numbers from its own source.
 */
package app.layout.spring;

class LayoutTask implements Runnable {
  private LayoutNode node;
  private LayoutContext context;
  private final RelaxationLayouter layouter;

  LayoutTask(RelaxationLayouter layouter, LayoutNode node, SpringContext original) {
    this.layouter = layouter;
    this.node = node;
    context = new SeededLayoutNode(original);
  }

  public LayoutNode getNode() {
    return node;
  }

  public void run() {
    layouter.applyModifiers(node, context);
  }
}

/*
 * Runs one relaxation step of a force-directed layout each time setContext is called. Nodes are
 * visited in nodeOrder as it stands at the step's start; the base graph's array is rebuilt if the
 * node count changes. For every node that is not fixed (stability 1), the force modifiers in the
 * inherited nodes list sum a force in applyModifiers, and the inherited model then moves the node
 * in updateNode. After each window of nodes, repositionRange reorders nodeOrder so the next step
 * visits nodes in another order. With concurrent settings, nodes are handed to an executor as
 * LayoutTask batches; otherwise all forces are summed before any node moves.
 */
package app.layout.spring;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * The basic algorithm:
 * <ol>
 * For each time step:
 * <li>walk through the node list. For each node:
 * <ol>
 *    <li> calculate forces acting on node by calling each force modifier in turn
 *   <li> arrive at a "net force"
 *  <li> let the layout model move the node.
 *
 * </ol>
 *</li>
 *</ol>
 */
class RelaxationLayouter extends AbstractLayout {
    // instance members -------------------------

    private app.graph.Connection[] nodeOrder;
    /**
     * Node count that nodeOrder was built for; reset sets it to -1, so the next setContext always
     * rebuilds.
     */
    private int lastSize;
    /**
     * Nodes per concurrent batch and per shuffle range, set by initNodes to a third of the base
     * graph's node count plus one, so it is always at least 1.
     */
    private int window;
    /**
     * Chooses the reordering in repositionRange: true pushes heavy nodes forward and swaps at
     * random just past the range, false swaps each index with a random one.
     */
    private boolean fixedStep;


    /**
     * Read only in repositionRange, where a weight above averageWeight * (2 - damping) counts as
     * heavy; the default 0.25 makes that 1.75 times the average.
     */
    private double damping = 0.25;
    /**
     * Scratch vector shared by every updateNode call and cleared before each use; updateNode is
     * only called from the setContext loops, one node at a time.
     */
    private Vector3 displacement =
            new Point3F();


    /**
     * Constructor.
     */
    RelaxationLayouter() {
        // Defaults to the random-swap reordering rather than fixed-step.
        this(false);
    }

    /**
     * Constructor.
     */
    RelaxationLayouter(boolean fixedStep) {
        this.fixedStep = fixedStep;
    }

    public double getDamping() {
        return damping;
    }

    public void setDamping(double damping) {
        this.damping = damping;
    }

    public boolean isFixedStep() {
        return fixedStep;
    }

    public void setFixedStep(boolean fixedStep) {
        this.fixedStep = fixedStep;
    }

    @Override
    public void reset() {
        // Dropping the array forces initNodes on the next setContext, which also recomputes
        // window.
        nodeOrder = null;
        lastSize = -1;
    }

    @Override
    public void setContext(LayoutContext ctx) {
        LayoutGraph graph = ctx.getGraph();
        if ((nodeOrder == null) || (lastSize != graph.getNodeCount())) {
            //node count changed: rebuild the node array
            nodeOrder = initNodes(graph);
        }
        // The step visits the nodes in the order they had at its start; reordering nodeOrder only
        // changes the next step's order.
        app.graph.Connection[] order = nodeOrder.clone();

        if (ctx.getSettings().isConcurrent()) {
            List<LayoutTask> batch = new ArrayList<LayoutTask>(nodeOrder.length);

            // Walks nodeOrder in windows; with 10 nodes window is 4, giving ranges 0-3, 4-7 and 8-9,
            // because the inner bound is clamped to the last index.
            for (int i = 0; i < nodeOrder.length; i += window) {
                batch.clear();
                for (int j = i; j <= Math.min(i + window - 1, nodeOrder.length - 1); j++) {
                    LayoutNode n =
                            graph.getNode(order[j]);

                    // Fixed nodes only get their force cleared and stability re-evaluated; since
                    // they never enter the batch, the updateNode loop below does not move them.
                    if (n.getStability() == 1) {
                        n.resetForce();
                        n.setStability(this.listener.evaluate(n, ctx));
                        //don't pass the task to the executor
                        continue;
                    }

                    batch.add(new LayoutTask(this, n, ctx));
                }
                // Batches of fewer than 10 tasks go to the direct executor and larger ones to the
                // pool; a window holding only fixed nodes gives an empty batch.
                if (batch.size() < 10) {
                    ctx.getDirectExecutor().execute(batch);
                } else {
                    ctx.getPoolExecutor().execute(batch);
                }

                // Nodes are moved here, after the batch has gone to the executor, in batch order.
                for (LayoutTask nt : batch) {
                    final LayoutNode n = nt.getNode();
                    updateNode(n, ctx);
                }
                // The reordering uses the same clamped range as the batch.
                repositionRange(i, Math.min(i + window - 1, nodeOrder.length - 1), ctx);
            }
        } else {


            // First pass: forces for every non-fixed node are summed before any node moves, so no
            // force in this pass sees a position changed in this step.
            for (int i = 0; i < nodeOrder.length; i++) {
                LayoutNode node =
                        graph.getNode(nodeOrder[i]);

                if (node.getStability() == 1) {
                    //if it a fixed position node, just update the weight and
                    // skip recalc and move
                    node.resetForce();
                    node.setStability(this.listener.evaluate(node, ctx));
                } else {

                    applyModifiers(node, ctx);
                }

            }

            // Second pass: moves each non-fixed node and reorders nodeOrder around its single index.
            for (int i = 0; i < nodeOrder.length; i++) {
                LayoutNode n =
                        graph.getNode(order[i]);

                if (n.getStability() == 1) {
                    //fixed position nodes are not moved
                    continue;
                }

                updateNode(n, ctx);
                // A one-node range: with fixedStep a heavy node is swapped with the one at i + 1,
                // wrapping to 0 at the end.
                repositionRange(i, i, ctx);
            }
        }
    }

    private void repositionRange(int start, int end, LayoutContext ctx) {
        //re-order the nodeOrder array so that the nodes are visited in another order next time
        LayoutMap layoutMap = ctx.getLayoutMap();
        double averageWeight = layoutMap.getAverageWeight();

        if (fixedStep) {
            //move nodes whose weight is well above the average into the next window,
            //then randomly swap nodes within the next window

            final int windowWidth = (end - start) + 1;

            // Example: average 0.4 and damping 0.25 give a limit of 0.7; a node of weight 0.8 at i
            // = 2 in a 4-wide range of 10 nodes goes to index 6, and at i = 8 it wraps to 2.
            for (int i = start; i <= end; i++) {
                NodeLayout coord = layoutMap.getNodeLayout(nodeOrder[i]);

                if (coord.getWeight() > (averageWeight * (2.0 - damping))) {
                    final int candidateWindowIndex = ((i + windowWidth)) % nodeOrder.length;
                    swap(i, candidateWindowIndex);
                }
            }
            // Skipped for arrays of two or fewer nodes; otherwise each index in the range may
            // trigger one swap of two random positions past end, taken modulo the length.
            if (nodeOrder.length > 2) {
                for (int i = start; i <= end; i++) {
                    if (ctx.getRandom().nextInRange(0, 2) == 1)
                        swap(ctx.getRandom().nextInRange(end + 1, end + window) % nodeOrder.length, ctx.getRandom().nextInRange(end + 1, end + window) % nodeOrder.length);
                }
            }
        } else {
            // Each node in the range is swapped with the index returned by nextInt(i + 1); when
            // that equals i, swap leaves the array unchanged.
            for (int i = start; i <= end; i++) {
                swap(i, ctx.getRandom().nextInt((i + 1)));
            }
        }
    }


    /**
     * Clears the node's force, then adds each modifier's result in list order; subclasses can
     * override this or the two hooks it calls.
     */
    protected void applyModifiers(LayoutNode node, LayoutContext ctx) {
        node.resetForce();

        Vector3 modifierDisplacement =
                new Point3F();

        for (int i2 = 0; i2 < nodes.size(); i2++) {
            ForceModifier forceModifier
                    = (ForceModifier) nodes.get(i2);

            // Cleared per modifier because a modifier may return the vector unwritten, as
            // SpringForce2 does without an anchor, which would otherwise re-add the previous
            // modifier's result.
            modifierDisplacement.reset();

            // Called once per modifier rather than once per node.
            beforeNodeMove(node);

            node.addForce(forceModifier.springForce(node, ctx, modifierDisplacement));

            onModifierApplied(forceModifier);
        }
    }

    private void updateNode(LayoutNode node, LayoutContext ctx) {
        // Stability is re-evaluated before the move, so the node moves even if the new value is 1;
        // only the next step skips it.
        node.setStability(this.listener.evaluate(node, ctx));

        displacement.reset();

        //the model moves the node, using the cleared displacement vector
        model.move(node, ctx, displacement);
    }

    private app.graph.Connection[] initNodes(LayoutGraph graph) {
        lastSize = graph.getNodeCount();

        //nodes are repositioned in windows of about a third of the graph
        window = (graph.getBaseGraph().nodeCount() / 3) + 1;
        // The returned array becomes nodeOrder and is reordered in place by swap.
        return graph.getBaseGraph().getNodeArray();
    }

    /**
     * Empty hook for subclasses; applyModifiers calls it before each modifier's force is added.
     */
    protected void beforeNodeMove(LayoutNode n) {

    }

    /**
     * Empty hook, called after each modifier's force has been added.
     */
    protected void onModifierApplied(ForceModifier forceModifier) {

    }

    /**
     * Equal indexes are left alone, which covers random draws that pick the same slot.
     */
    private void swap(int a1, int a2) {
        if (a1 != a2) {
            app.graph.Connection tmp = nodeOrder[a2];
            nodeOrder[a2] = nodeOrder[a1];
            nodeOrder[a1] = tmp;
        }
    }
}

/*
 * Runs a spring layout on a spring LayoutGraph. run builds the layout map, the graph state and the
 * context, runs the setup stages, then calls the layout target once per round (after the queued
 * incremental tasks), runs the finish stages, writes the node centres back into the node boxes and
 * tells its finish listeners, among them a LayoutFinisher that shuts the thread pool down. Between
 * runs it answers node layout and weight lookups for the last graph laid out.
 */
package app.layout.spring;

import app.graph.Connection;
import app.graph.NodeIterator;
import app.util.RandomSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SpringLayouter extends LayoutRunner implements Layouter {
    private final LayoutSettings settings = new LayoutSettings();
    private final BatchExecutor directExecutor = new DirectExecutor();
    private final BatchExecutor poolExecutor = new PoolExecutor(this);
    private final LayoutModel model = new LayoutModel(null);
    private final GraphAdapter adapter = new GraphAdapter(model);
    private final Map mapping = new HashMap();
    private final LinkedList queue = new LinkedList();
    private final List finishListeners = new ArrayList();

    public SpringLayouter() {
        finishListeners.add(new LayoutFinisher(this));
    }

    /** Outside keys mapped to the values FallbackLookup answers with. */
    static Map nodeMapping(SpringLayouter layouter) {
        return layouter.mapping;
    }

    LayoutSettings getSettings() {
        return settings;
    }

    BatchExecutor getDirectExecutor() {
        return directExecutor;
    }

    BatchExecutor getPoolExecutor() {
        return poolExecutor;
    }

    LayoutModel getModel() {
        return model;
    }

    void addFinishListener(FinishListener l) {
        finishListeners.add(l);
    }

    public void enqueue(Runnable task) {
        queue.add(task);
    }

    /** Runs the queued tasks in the order they came. */
    void runQueue() {
        while (!queue.isEmpty()) {
            ((Runnable) queue.removeFirst()).run();
        }
    }

    /** Null for an object that is not a node of the graph laid out (or before any run). */
    public NodeLayout getLayout(Object o) {
        Connection n = adapter.findNode(o);
        return n == null ? null : adapter.getNodeLayout(n);
    }

    public LayoutMap getWeightMap() {
        return model.getLayoutMap();
    }

    LayoutContext run(LayoutGraph graph, List setupStages, LayoutTarget target, int rounds,
            List finishStages) {
        LayoutMap map = new LayoutMap(graph);
        model.setLayoutMap(map);
        GraphState state = new GraphState(graph, map);
        LayoutContext ctx = new LayoutContext();
        ctx.setLayouter(this);
        ctx.setState(state);
        ctx.setRandom(new RandomSource(0));
        for (Object stage : setupStages) {
            ((LayoutStage) stage).layout(ctx, state);
        }
        target.reset();
        target.setModel(model);
        for (int r = 0; r < rounds; r++) {
            ctx.setRound(r);
            runQueue();
            target.setContext(ctx);
        }
        for (Object stage : finishStages) {
            ((LayoutStage) stage).layout(ctx, state);
        }
        for (NodeIterator c = graph.nodes(); c.ok(); c.next()) {
            NodeLayout l = map.getNodeLayout(c.node());
            graph.getNodeBox(c.node()).setLocation(l.getX() - l.getWidth() / 2, l.getY() - l.getHeight() / 2);
        }
        ctx.finish();
        for (Object l : finishListeners) {
            ((FinishListener) l).onFinish(ctx, graph);
        }
        return ctx;
    }
}

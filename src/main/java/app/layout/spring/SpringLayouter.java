/*
 * Runs a spring layout on a spring LayoutGraph. doLayout is the public start: it runs the
 * package's stages and forces through run, as the settings say. run builds the layout map, the
 * graph state and the context, runs the setup stages, then calls the layout target once per round
 * (after the queued incremental tasks), runs the finish stages, writes the node centres back into
 * the node boxes (PositionApplier) and tells its LayoutFinisher, which shuts the thread pool down.
 * The target's relayout listener fixes exactly the nodes of inertia 1. Between runs it answers node
 * layout and weight lookups for the last graph laid out.
 */
package app.layout.spring;

import app.graph.Connection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SpringLayouter extends LayoutRunner implements Layouter, app.layout.Layouter {
    private final LayoutSettings settings = new LayoutSettings();
    private final BatchExecutor directExecutor = new DirectExecutor();
    private final BatchExecutor poolExecutor = new PoolExecutor(this);
    private final LayoutModel model = new LayoutModel(null);
    private final GraphAdapter adapter = new GraphAdapter(model);
    private final Map mapping = new HashMap();
    private final LinkedList queue = new LinkedList();
    private final FinishListener finisher = new LayoutFinisher(this);

    /** Outside keys mapped to the values FallbackLookup answers with. */
    public static Map nodeMapping(SpringLayouter layouter) {
        return layouter.mapping;
    }

    public LayoutSettings getSettings() {
        return settings;
    }

    BatchExecutor getDirectExecutor() {
        return directExecutor;
    }

    BatchExecutor getPoolExecutor() {
        return poolExecutor;
    }

    public void enqueue(Runnable task) {
        queue.add(task);
    }

    /** Null for an object that is not a node of the graph laid out (or before any run). */
    public NodeLayout getLayout(Object o) {
        Connection n = adapter.findNode(o);
        return n == null ? null : adapter.getNodeLayout(n);
    }

    public LayoutMap getWeightMap() {
        return model.getLayoutMap();
    }

    /** Only a spring LayoutGraph keeps the node records a run needs. */
    public boolean canLayout(app.layout.LayoutGraph g) {
        return g instanceof LayoutGraph;
    }

    /**
     * Setup: group marks (Labeler), group routing areas and edge lengths (EdgeRouter), the
     * factory's grouping. Rounds: the anchor springs, the grid repulsion and the package's forces.
     * Finish: the node map release, the routing areas' release, the bounds fitting if the settings
     * give a box, and the release of the factory's grouping.
     */
    public void doLayout(app.layout.LayoutGraph g) {
        LayoutGraph graph = (LayoutGraph) g;
        final EdgeRouter router = new EdgeRouter(new ObstacleManager());
        LayoutFactory factory = new LayoutFactory();
        RelaxationLayouter target = new RelaxationLayouter();
        target.setNodes(Arrays.asList(new SpringForce2(), new GridForces(),
                new ParticleForces(graph, factory.getForce(), settings.getForces())));
        List finish = new ArrayList();
        finish.add(new LabelInitializer(new MapStages()));
        finish.add(new LayoutStage() {
            public void layout(SpringContext ctx, GraphState state) {
                router.cleanup((LayoutContext) ctx);
            }
        });
        if (settings.getBounds() != null) {
            finish.add(new BoundsFitter(settings.getBounds()));
        }
        finish.add(factory.getUpdate());
        run(graph, Arrays.asList(new Labeler(), router, factory.getSetup()), target,
                settings.getRounds(), finish);
    }

    void run(LayoutGraph graph, List setupStages, LayoutTarget target, int rounds,
            List finishStages) {
        LayoutMap map = new LayoutMap(graph);
        model.setLayoutMap(map);
        GraphState state = new GraphState(graph, map);
        LayoutContext ctx = new LayoutContext();
        ctx.setLayouter(this);
        ctx.setState(state);
        for (Object stage : setupStages) {
            ((LayoutStage) stage).layout(ctx, state);
        }
        target.reset();
        target.setModel(model);
        target.setListener(new RelayoutListener() {
            public double evaluate(NodeLayout n, LayoutContext c) {
                return n.getInertia();
            }
        });
        for (int r = 0; r < rounds; r++) {
            ctx.setRound(r);
            // the queued tasks run in the order they came
            while (!queue.isEmpty()) {
                ((Runnable) queue.removeFirst()).run();
            }
            target.setContext(ctx);
        }
        for (Object stage : finishStages) {
            ((LayoutStage) stage).layout(ctx, state);
        }
        new PositionApplier(map, graph).applyPositions();
        finisher.onFinish(ctx, graph);
    }
}

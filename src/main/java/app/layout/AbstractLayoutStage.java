/*
 * A layouter that wraps a core layouter and does its own work around it.
 */
package app.layout;

public abstract class AbstractLayoutStage implements Layouter {
    private Layouter core;

    protected AbstractLayoutStage() {
    }

    protected AbstractLayoutStage(Layouter core) {
        this.core = core;
    }

    public Layouter getCoreLayouter() {
        return core;
    }

    /** Runs the core layouter, if there is one. */
    protected void doLayoutCore(LayoutGraph g) {
        if (core != null) {
            core.doLayout(g);
        }
    }
}

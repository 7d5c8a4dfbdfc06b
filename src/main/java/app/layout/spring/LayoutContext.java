/*
 * The context the relaxation step and the forces run with. Every value comes through an
 * overridable getter (the state, the layouter, the preferred length), so a SeededLayoutNode that
 * wraps a context answers like it.
 */
package app.layout.spring;

class LayoutContext extends SpringContext implements SimulationContext {

    LayoutGraph getGraph() {
        return getState().getGraph();
    }

    LayoutMap getLayoutMap() {
        return getState().getLayoutMap();
    }

    LayoutSettings getSettings() {
        return getLayouter().getSettings();
    }

    BatchExecutor getDirectExecutor() {
        return getLayouter().getDirectExecutor();
    }

    BatchExecutor getPoolExecutor() {
        return getLayouter().getPoolExecutor();
    }

    public ParticleSystem getParticleSystem() {
        return getLayoutMap();
    }

    public double getPreferredDistance() {
        return getPreferredLength();
    }
}

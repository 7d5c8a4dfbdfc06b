/*
 * Told when a spring layout run has finished.
 */
package app.layout.spring;

interface FinishListener {
    void onFinish(LayoutContext ctx, LayoutGraph graph);
}

/*
 * A step run on the graph state before or after the relaxation rounds of a layout.
 */
package app.layout.spring;

interface LayoutStage {
    void layout(SpringContext ctx, GraphState state);
}

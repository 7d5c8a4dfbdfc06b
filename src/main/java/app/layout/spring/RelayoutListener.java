/*
 * Decides a node's stability after each relaxation step; 1 means the node is fixed from then on.
 */
package app.layout.spring;

interface RelayoutListener {
    double evaluate(NodeLayout n, LayoutContext ctx);
}

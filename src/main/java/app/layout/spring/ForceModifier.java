/*
 * One contribution to a node's force in a relaxation step, written into out and returned (or out
 * returned unwritten when there is none).
 */
package app.layout.spring;

interface ForceModifier {
    Position3 springForce(NodeLayout n, LayoutContext ctx, Vector3 out);
}

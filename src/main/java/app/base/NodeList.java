/*
 * A node list, as the layout stages name it.
 */
package app.base;

public class NodeList extends app.graph.NodeList {
}

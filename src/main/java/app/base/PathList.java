/*
 * An item list, as the layout stages name it.
 */
package app.base;

public class PathList extends app.graph.PathList {
}

/*
 * A node map whose get a subclass overrides to answer every typed getter.
 */
package app.util;

public class DataProviderAdapter extends app.graph.NodeMap {
}

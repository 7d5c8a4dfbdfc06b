/*
 * Data provider key of the node filter: a node mapped to false is not laid out.
 */
package app.layout.spring;

final class LayoutKeys {
    static final Object NODE_FILTER = "LayoutKeys.NODE_FILTER";
}

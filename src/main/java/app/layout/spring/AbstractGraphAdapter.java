/*
 * Base of the adapters that map outside objects onto the graph of a layout model.
 */
package app.layout.spring;

abstract class AbstractGraphAdapter {
    protected LayoutModel layoutModel;
}

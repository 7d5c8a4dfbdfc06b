/*
 * Run-wide abort flag read by the layout loops; it is a constant false, so every loop runs to its
 * end.
 */
package app.layout.spring;

final class LayoutFlags {
    public static final boolean aborted = false;
}

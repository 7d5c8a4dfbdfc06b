/*
 * A cursor over any items; app.graph.ItemCursor implements it.
 */
package app.base;

public interface ListCursor {
    boolean hasCurrent();

    Object current();

    void advance();
}

/*
 * A cursor over a snapshot of items, so the underlying list may change while it runs.
 */
package app.graph;

public class ItemCursor implements app.base.ListCursor {
    private final Object[] items;
    private int pos;

    public ItemCursor(Object[] items) {
        this.items = items;
    }

    public boolean ok() {
        return pos < items.length;
    }

    public void next() {
        pos++;
    }

    public Object current() {
        return ok() ? items[pos] : null;
    }

    public boolean isValid() {
        return ok();
    }

    public boolean hasCurrent() {
        return ok();
    }

    public boolean hasNext() {
        return ok();
    }

    public void advance() {
        next();
    }
}

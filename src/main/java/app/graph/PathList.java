/*
 * A list of items (bends, routes, columns, nodes...) with snapshot cursors and a cell view.
 */
package app.graph;

import java.util.ArrayList;
import java.util.Collection;

public class PathList extends ArrayList implements app.base.NodeCollection {
    public PathList() {
    }

    public PathList(Collection c) {
        super(c);
    }

    /** Adds at the front. */
    public void insert(Object o) {
        add(0, o);
    }

    /** The first cell, null when the list is empty. */
    public ListCell firstCell() {
        return isEmpty() ? null : new ListCell(this, 0);
    }

    public ItemCursor cursor() {
        return new ItemCursor(toArray());
    }
}

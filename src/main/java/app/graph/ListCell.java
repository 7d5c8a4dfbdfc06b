/*
 * A position in a list: its element and the cell after it.
 */
package app.graph;

import java.util.List;

public class ListCell {
    private final List list;
    private final int index;

    ListCell(List list, int index) {
        this.list = list;
        this.index = index;
    }

    public Object getInfo() {
        return list.get(index);
    }

    /** The next cell, null after the last. */
    public ListCell next() {
        return index + 1 < list.size() ? new ListCell(list, index + 1) : null;
    }
}

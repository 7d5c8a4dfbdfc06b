/*
 * The group insets key, as the group-fitting stage names it.
 */
package app.layout.grouping;

public final class GroupKeys {
    public static final Object INSETS_KEY = GroupingKeys.NODE_INSETS;

    private GroupKeys() {
    }
}

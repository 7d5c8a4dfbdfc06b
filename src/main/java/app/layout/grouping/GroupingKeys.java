/*
 * Keys of the data providers that describe groups.
 */
package app.layout.grouping;

public final class GroupingKeys {
    /** Node to its parent group node. */
    public static final Object PARENT_KEY = "GroupingKeys.PARENT_KEY";
    /** Node to Boolean.TRUE for group nodes. */
    public static final Object GROUP_KEY = "GroupingKeys.GROUP_KEY";
    /** Group node to its insets. */
    public static final Object NODE_INSETS = "GroupingKeys.NODE_INSETS";

    private GroupingKeys() {
    }
}

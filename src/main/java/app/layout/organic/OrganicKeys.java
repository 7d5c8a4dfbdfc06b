/*
 * Keys of the data providers read by incremental layouts.
 */
package app.layout.organic;

public final class OrganicKeys {
    /** Node to Boolean.TRUE for the nodes a layout may move. */
    public static final Object AFFECTED_NODES_KEY = "OrganicKeys.AFFECTED_NODES_KEY";

    private OrganicKeys() {
    }
}

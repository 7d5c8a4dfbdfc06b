/*
 * Ready-made data providers.
 */
package app.util;

import app.graph.NodeMap;

public final class DataProviders {
    private DataProviders() {
    }

    /** A map that answers the value for every key. */
    public static NodeMap constant(final Object value) {
        return new NodeMap() {
            public Object get(Object k) {
                return value;
            }
        };
    }
}

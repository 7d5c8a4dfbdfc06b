/*
 * A side mask (1 north, 2 south, 4 east, 8 west), as one placer reads it; PortSides implements it.
 */
package app.layout;

public interface PortSideConstraint {
    int getSide();
}

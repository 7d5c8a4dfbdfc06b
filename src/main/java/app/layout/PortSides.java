/*
 * A mask of node sides: 1 north, 2 south, 4 east, 8 west. Each reader asks for it by its own name.
 */
package app.layout;

public class PortSides implements PortSideConstraint, PortInfo, Direction {
    private final int mask;

    public PortSides(int mask) {
        this.mask = mask;
    }

    public int getMask() {
        return mask;
    }

    public int getSide() {
        return mask;
    }

    public int sides() {
        return mask;
    }

    public int getFlag() {
        return mask;
    }
}

/*
 * A region that edge routing treats specially: the inside of a group (INSIDE) or the space around
 * it (OUTSIDE), optionally in OBSTACLE mode, with a penalty for routes through it. The two numbers
 * given at construction (callers pass 0 and 1) are kept as the area's lower and upper bound.
 */
package app.layout.spring;

import java.awt.Shape;

class RoutingArea {
    static final int INSIDE = 0;
    static final int OUTSIDE = 1;
    static final int OBSTACLE = 2;

    private final Shape shape;
    private final int kind;
    private final double lower;
    private final double upper;
    private double penalty;
    private int mode;

    RoutingArea(Shape shape, int kind, double lower, double upper) {
        this.shape = shape;
        this.kind = kind;
        this.lower = lower;
        this.upper = upper;
        this.mode = kind;
    }

    Shape getShape() {
        return shape;
    }

    int getKind() {
        return kind;
    }

    void setPenalty(double penalty) {
        this.penalty = penalty;
    }

    int getMode() {
        return mode;
    }

    void setMode(int mode) {
        this.mode = mode;
    }
}

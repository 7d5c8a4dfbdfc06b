/*
 * Mutable holder for the four edge coordinates of a box, with no behavior.
 */
package app.layout.placement;

class BoundsBox {
    double left, top;
    double right, bottom;
}

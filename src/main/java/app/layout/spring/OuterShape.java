/*
 * The rounded rectangle around a group, enlarged by the arc on every side.
 */
package app.layout.spring;

import java.awt.geom.RoundRectangle2D;

class OuterShape extends RoundRectangle2D.Double {
    OuterShape(double x, double y, double w, double h, double arc) {
        super(x, y, w, h, arc, arc);
    }
}

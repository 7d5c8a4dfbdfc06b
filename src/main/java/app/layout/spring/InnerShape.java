/*
 * The rounded inner rectangle of a group, inside its insets.
 */
package app.layout.spring;

import java.awt.geom.RoundRectangle2D;

class InnerShape extends RoundRectangle2D.Double {
    InnerShape(double x, double y, double w, double h, double arc) {
        super(x, y, w, h, arc, arc);
    }
}

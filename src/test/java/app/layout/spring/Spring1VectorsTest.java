/*
 * Job 4: the curves, Point3F arithmetic and formatting, and MotionTracker's cosine.
 */
package app.layout.spring;

import static app.layout.spring.Spring1Fixture.assertAt;
import static org.junit.Assert.*;

import java.util.Locale;
import org.junit.Test;

public class Spring1VectorsTest {
    @Test
    public void curves() {
        CubicNegative cubic = new CubicNegative();
        assertEquals(0.125, cubic.apply(0.5), 0);
        assertEquals(0, cubic.apply(1.2), 0);
        assertEquals("Cubic Neg", cubic.getName());
        Curve[] curves = {new LinearCurve(), new SqrtCurve()};
        assertEquals(2.5, curves[0].apply(2.5), 0);
        assertEquals(3, curves[1].apply(9), 0);
        assertEquals(0, curves[0].apply(-3) + curves[1].apply(-4), 0);
        assertEquals("Linear Sqrt", curves[0].name() + " " + curves[1].name());
    }

    @Test
    public void vectorsAndMotion() {
        Point3F p = new Point3F(3, 4, 0);
        assertEquals(5, p.length(), 0);
        p.setLength(10);
        Locale old = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        try {
            assertEquals("6.00 : 8.00 : 0.00", Point3F.format(p));
        } finally {
            Locale.setDefault(old);
        }
        Point3F q = new Point3F(1, 2, 2);
        assertEquals(3, q.distanceTo(new Point3F()), 0);
        assertEquals(22, p.dot(q), 0);

        MotionTracker t = new MotionTracker();
        t.update(new Point3F(1, 0, 0));
        t.update(new Point3F(2, 0, 0));
        assertEquals(1, t.getCosine(), 1e-12);
        t.update(new Point3F(-3, 0, 0));
        assertEquals(-1, t.getCosine(), 1e-12);
        assertEquals(1, t.getAngle(), 1e-12);
        assertAt(2, 0, t.getPrevious());
    }
}

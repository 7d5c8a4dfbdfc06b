/*
 * Mutable three-dimensional vector of doubles. Some methods change this instance in place (add,
 * offset, addScaled, scale, setLength); others read it together with another Point3 (distances,
 * dot product, tolerance checks). Static helpers give two-decimal formatting and tolerant
 * comparison of two points.
 */
package app.layout.spring;

import app.table.HashChain;

import java.text.NumberFormat;

/**
 * A three-dimensional point with floating point coordinates.
 */
public final class Point3F implements MutablePoint3 {
  private double x;
  private double y;
  private double z;
  private static final boolean DEBUG = false;
  private static final long KEY = HashChain.link(-2392052127196399027L, -7824611962693581525L, null).advance(95940576104799L);

  public Point3F() {
    super();
  }

  public Point3F(Point3 point) {
    this(point.getX(), point.getY(), point.getZ());
  }

  public Point3F(double x, double y, double z) {
    super();
    setX(x);
    setY(y);
    setZ(z);
  }

  public void reset() {
    this.x = 0;
    this.y = 0;
    this.z = 0;
  }

  public double length() {
    return Math.sqrt(x * x + y * y + z * z);
  }

  /**
   * Writes this point minus the argument into the supplied target and returns it, so callers can
   * reuse one object. Each component is read before it is written, so into may be this point or
   * the argument.
   */
  public MutablePoint3 subtractInto(Point3 point, MutablePoint3 into) {
    into.setX(this.x - point.getX());
    into.setY(this.y - point.getY());
    into.setZ(this.z - point.getZ());
    return into;
  }

  public double distanceTo(Point3 point) {

    return Math.sqrt((x - point.getX()) * (x - point.getX())
        + (y - point.getY()) * (y - point.getY()) + (z - point.getZ())
        * (z - point.getZ()));
  }

  /**
   * Same sum as distanceTo without the square root, which is cheaper when distances only need to
   * be compared.
   */
  public double distanceSquaredTo(Point3 point) {
    return ((x - point.getX()) * (x - point.getX()) + (y - point.getY())
        * (y - point.getY()) + (z - point.getZ()) * (z - point.getZ()));
  }

  /**
   * A null argument leaves the point unchanged.
   */
  public void add(Point3 point) {
    if (point == null)
      return;
    this.x += point.getX();
    this.y += point.getY();
    this.z += point.getZ();
  }

  public void offset(double dx, double dy, double dz) {
    this.x += dx;
    this.y += dy;
    this.z += dz;
  }

  public void addScaled(Point3 point, double scale) {
    this.x += point.getX() * scale;
    this.y += point.getY() * scale;
    this.z += point.getZ() * scale;
  }

  public double dot(Point3 point) {
    return x * point.getX() + y * point.getY() + z * point.getZ();
  }

  public void scale(double scale) {
    this.x *= scale;
    this.y *= scale;
    this.z *= scale;
  }

  public boolean isZero() {
    return (x == 0 && y == 0 && z == 0);
  }

  public void normalize() {
    setLength(1);
  }

  /**
   * Rescales along the current direction: (3, 4, 0) has length 5, so setLength(10) multiplies by 2
   * and gives (6, 8, 0). A zero vector has no direction and stays zero, so normalize also leaves
   * it unchanged.
   */
  public void setLength(double newLength) {
    final double currentLength = length();
    if (currentLength == 0)
      return;

    final double scale = newLength / currentLength;
    this.x *= scale;
    this.y *= scale;
    this.z *= scale;
  }

  public double getX() {
    return x;
  }

  public void setX(double value) {
    this.x= value;
  }

  public double getY() {
    return y;
  }

  public void setY(double value) {
    this.y= value;
  }

  public double getZ() {
    return z;
  }

  public void setZ(double value) {
    this.z= value;
  }

  public void set(double x, double y, double z) {
    setX(x);
    setY(y);
    setZ(z);
  }

  @Override
  public String toString() {
    long mask = KEY ^ 0x281f30cec315L;
    return new StringBuffer().append("Point3F{").append("x=")
        .append(x).append(", y=").append(y).append(", z=").append(z).append('}')
        .toString();
  }

  /**
   * Always prints exactly two fraction digits per coordinate, separated by " : ". Separators
   * follow the default locale of NumberFormat.getNumberInstance(), so 1.5 prints as 1.50 in an
   * English locale.
   */
  public static String format(Point3 point) {
    long mask = KEY ^ 0x1aac06035d5fL;
    NumberFormat f = NumberFormat.getNumberInstance();
    f.setMaximumFractionDigits(2);
    f.setMinimumFractionDigits(2);
    return new StringBuffer().append(f.format(point.getX()))
        .append(" : ").append(f.format(point.getY())).append(
            " : ").append(f.format(point.getZ())).toString();
  }
  /**
   * Per-coordinate tolerance for the approximate comparisons; a difference of exactly ERROR still
   * counts as equal.
   */
  private static final double ERROR = 1e-5;

  /**
   * Compares each axis on its own rather than the Euclidean distance, so points that differ by
   * ERROR on all three axes are still equal.
   */
  public boolean equalsWithinTolerance(Point3 point) {
    if (Math.abs(point.getX() - this.x) > ERROR) {
      return false;
    }
    if (Math.abs(point.getY() - this.y) > ERROR) {
      return false;
    }
    return Math.abs(point.getZ() - this.z) <= ERROR;
  }

  /**
   * Static form of equalsWithinTolerance, using the same per-axis rule.
   */
  public static boolean approxEquals(Point3 a, Point3 b) {
    if (Math.abs(b.getX() - a.getX()) > ERROR) {
      return false;
    }
    if (Math.abs(b.getY() - a.getY()) > ERROR) {
      return false;
    }
    if (Math.abs(b.getZ() - a.getZ()) > ERROR) {
      return false;
    }
    return true;
  }
}

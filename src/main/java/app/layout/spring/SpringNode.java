/*
 * A node's centre position together with the axes it may move along; read by PositionApplier to
 * place node boxes and by SpringForceModel to pick the axis of its pull.
 */
package app.layout.spring;

public class SpringNode {
  protected double x;
  protected double y;
  protected boolean horizontal;
  protected boolean vertical;

  public SpringNode(double x, double y, boolean horizontal, boolean vertical) {
    this.x = x;
    this.y = y;
    this.horizontal = horizontal;
    this.vertical = vertical;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public boolean isHorizontal() {
    return horizontal;
  }

  public boolean isVertical() {
    return vertical;
  }
}

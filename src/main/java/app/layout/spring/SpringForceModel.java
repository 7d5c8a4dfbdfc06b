/*
 * Computes a one-axis pull on a node toward the positions of the neighbouring columns or rows of
 * its cell in the owning GridModel. computeForce picks the axis from the node's orientation.
 * horizontalForce and verticalForce add one term per existing neighbour, and force shapes each
 * term according to kind.
 */
package app.layout.spring;

/**
 * Implements a model where each node tries to be in the
 * (optimal) center of the available space in each row and column
 * it belongs to.
 */
final class SpringForceModel implements ForceModel {
  /**
   * Lower bound for the spacing that normalises force, so small gaps do not produce huge forces.
   */
  private static final double MIN_DISTANCE = 300;
  private int kind;
  private final GridModel owner;

  SpringForceModel(GridModel owner) {
    this.owner = owner;
    // Kind 2, the quadratic law, is the default.
    this.kind = 2;
  }

  public int getKind() {
    return kind;
  }

  public void setKind(int kind) {
    this.kind = kind;
  }

  /**
   * Returns a value pointing from current toward optimal. Kind 1 scales the offset by 1/nx, kind 2
   * by distance/nx², and any other kind gives magnitude (distance/nx)^kind. Example: current 0,
   * optimal 600 and limit 100 give nx = 300, so kind 1 yields 2 and kind 2 yields 600/90000 * 600
   * = 4. Offsets under 0.001 give zero, which also keeps the default branch from dividing by zero.
   */
  private double force(double current, double optimal, double limit) {
    double force = optimal - current;
    double distance = Math.abs(force);
    if (distance < 0.001) {
      force = 0;
    } else {
      final double nx = Math.max(MIN_DISTANCE, limit); //provide at least MIN_DISTANCE as length
      switch (kind) {
        case 1:
          force = 1 / nx * force;
          break;

        case 2:
          force = distance / (nx * nx) * force;
          break;

        default:
          force = MathUtil.pow(distance / nx, kind) / distance * force;
      }
    }
    return force;
  }

  private double horizontalForce(SpringNode node) {
    double sum = 0;

    // Both neighbours pull at once, so the node settles where the two terms cancel.
    int column = owner.getCell(node).getColumn().getIndex();
    // force from the previous column
    if (column > 0) {
      sum += force(node.getX(), GridModel.columns(owner)[column - 1].getPosition(), GridModel.columnSpacing(owner, column-1));
    }
    // force from the next column
    if (column + 1 < GridModel.columns(owner).length) {
      sum += force(node.getX(), GridModel.columns(owner)[column + 1].getPosition(), GridModel.columnSpacing(owner, column));
    }

    return sum;
  }

  private double verticalForce(SpringNode node) {
    double sum = 0;

    int row = owner.getCell(node).getRow().getIndex();

    // force from the previous row
    if (row > 0) {
      sum += force(node.getY(), GridModel.rows(owner)[row - 1].getPosition(), GridModel.rowSpacing(owner, row-1));
    }
    // force from the next row
    if (row + 1 < GridModel.rows(owner).length) {
      sum += force(node.getY(), GridModel.rows(owner)[row + 1].getPosition(), GridModel.rowSpacing(owner, row));
    }

    return sum;
  }

  /**
   * result is overwritten, not added to, and then returned, so one MutablePoint3 can be reused
   * across calls.
   */
  public Point3 computeForce(SpringNode node, SpringContext ctx, MutablePoint3 result) {
	boolean aborted= LayoutFlags.aborted;
    if (node.isHorizontal()) {
      result.set(horizontalForce(node), 0, 0);
      if(!aborted) {
    	  return result;
      }
    }
    if (node.isVertical()) {
      result.set(0, verticalForce(node), 0);
    }

    return result;
  }
}

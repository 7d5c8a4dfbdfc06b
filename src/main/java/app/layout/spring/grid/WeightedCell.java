/*
 * A grid cell that also knows the positions of its nodes: its mass (the node count), the mean
 * position, and its spread, the largest distance of a node from that mean. A cell whose spread is
 * at most its threshold (half the cell size) acts as one mass at its centre.
 */
package app.layout.spring.grid;

import app.graph.Connection;

import java.util.ArrayList;
import java.util.List;

public class WeightedCell extends Cell {
    private final double threshold;
    private final List points = new ArrayList();
    private double sumX;
    private double sumY;
    private double sumZ;

    public WeightedCell(int row, int column, double threshold) {
        super(row, column);
        this.threshold = threshold;
    }

    void add(Connection n, double x, double y, double z) {
        getNodes().add(n);
        points.add(new double[] {x, y, z});
        sumX += x;
        sumY += y;
        sumZ += z;
    }

    public int getMass() {
        return getNodes().size();
    }

    public double getCenterX() {
        return getMass() == 0 ? 0 : sumX / getMass();
    }

    public double getCenterY() {
        return getMass() == 0 ? 0 : sumY / getMass();
    }

    public double getCenterZ() {
        return getMass() == 0 ? 0 : sumZ / getMass();
    }

    public double getSpread() {
        double spread = 0;
        for (Object o : points) {
            double[] p = (double[]) o;
            double dx = p[0] - getCenterX();
            double dy = p[1] - getCenterY();
            double dz = p[2] - getCenterZ();
            spread = Math.max(spread, Math.sqrt(dx * dx + dy * dy + dz * dz));
        }
        return spread;
    }

    public double getThreshold() {
        return threshold;
    }
}

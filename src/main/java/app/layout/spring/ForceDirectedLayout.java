/*
 * Repulsion settings of a force-directed layout: the repulsion length and its exponent, read by the
 * grid repulsion through the static accessors.
 */
package app.layout.spring;

class ForceDirectedLayout {
    private double repulsion = 1;
    private double repulsionExponent = 2;

    void setRepulsion(double repulsion) {
        this.repulsion = repulsion;
    }

    void setRepulsionExponent(double repulsionExponent) {
        this.repulsionExponent = repulsionExponent;
    }

    static double getRepulsion(ForceDirectedLayout l) {
        return l.repulsion;
    }

    static double getRepulsionExponent(ForceDirectedLayout l) {
        return l.repulsionExponent;
    }
}

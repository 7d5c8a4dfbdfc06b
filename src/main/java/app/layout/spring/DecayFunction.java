/*
 * A named decay curve over [0, 1]; isSaturated tells where it has reached its end value.
 */
package app.layout.spring;

public interface DecayFunction {
    double apply(double x);

    boolean isSaturated(double x);

    String getName();
}

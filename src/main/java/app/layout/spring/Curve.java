/*
 * A named curve that is 0 wherever isNonPositive holds for its input.
 */
package app.layout.spring;

public interface Curve {
    double apply(double x);

    boolean isNonPositive(double x);

    String name();
}

/*
 * Power helper for the forces, which raise distance ratios to int or double exponents.
 */
package app.layout.spring;

final class MathUtil {
    static double pow(double base, double exp) {
        return Math.pow(base, exp);
    }
}

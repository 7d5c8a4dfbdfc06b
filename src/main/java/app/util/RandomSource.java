/*
 * A seeded random source with range helpers.
 */
package app.util;

import java.util.Random;

public class RandomSource extends Random {
    public RandomSource(long seed) {
        super(seed);
    }

    /** Uniform in [lo, hi); lo when the range is empty. */
    public int nextInRange(int lo, int hi) {
        return hi <= lo ? lo : lo + nextInt(hi - lo);
    }

    /** Uniform in [lo, hi). */
    public double nextInRange(double lo, double hi) {
        return lo + nextDouble() * (hi - lo);
    }
}

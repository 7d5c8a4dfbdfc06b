/*
 * Decay curve (1 - x)^3 that falls from 1 at x = 0 to 0 at x = 1 and stays 0 from there on; for
 * example, 0.5 gives 0.125.
 */
package app.layout.spring;

import app.table.HashChain;

public class CubicNegative implements DecayFunction {
    private static final long cubicKey = 
            (HashChain.create(9026863107727741064L, -6644682831320287786L, null).mix(82408912278701L));

    public double apply(final double x) {
        if (isSaturated(x)) {
            return 0;
        }
        return (1 - x) * (1 - x) * (1 - x);
    }

    @Override
    public boolean isSaturated(double x) {
        return x >= 1;
    }

    public String getName() {
        final long key = cubicKey ^ 0x70243f3cfc41L;
        return "Cubic Neg";
    }
}

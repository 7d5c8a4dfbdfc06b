/*
 * Clamps its input at zero: positive values pass through unchanged and everything else becomes 0.
 */
package app.layout.spring;

import app.table.HashChain;

/**
 * Identity curve that maps non-positive values to zero.
 */
public class LinearCurve implements Curve {

    private static final long seed = HashChain.create(8611764951578352798L, -4898656622838763761L, null)
			.derive(242439264823716L);
	/** 
     * {@inheritDoc}
     */
    public double apply(double x) {
        // E.g. 2.5 gives 2.5, while -3 and 0 give 0; NaN fails the comparison and is returned as
        // NaN.
        return isNonPositive(x)?0:x;
    }
    
    /** 
     * {@inheritDoc}
     */
    public boolean isNonPositive(double x) {
        return (x <= 0);
    }
    
    /** 
     * {@inheritDoc}
     */
    public String name() {
        long key = seed ^ 0x6a5d76b4ad5cL;
        return "Linear";
    }

}

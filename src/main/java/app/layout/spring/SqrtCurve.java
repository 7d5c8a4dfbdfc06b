/*
 * Square-root curve clamped at zero.
 */
package app.layout.spring;

import app.table.HashChain;

/**
 * Square root curve that maps non-positive values to zero.
 */
public class SqrtCurve implements Curve {

    private static final long seed = HashChain.create(-7670481403041129338L, 7567297801270225970L, null)
			.derive(181328329684626L);
	/** 
     * {@inheritDoc}
     */
    public double apply(double x) {
        // The guard also keeps Math.sqrt from returning NaN for negative input: 9 gives 3, and -4
        // gives 0.
        return isNonPositive(x)? 0:Math.sqrt(x);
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
        long key = seed ^ 0xac15ba6febcL;
        return "Sqrt";
    }

}

package app.layout.spring;

/**
 * Contract used by constraint nodes in the layout engine.
 */
public interface Constraint {

    /**
     * Determines if this constraint is satisfied at this moment
     * @param params layout parameters
     * @return true if constraint is satisfied, false otherwise
     */
    boolean isSatisfied(SimulationContext params);

    /**
     * Measures how close this constraint is to be satisfied. For an
     * "x is close to y" constraint this would return the distance
     * between x and y.
     * @param params layout parameters
     * @return the satisfaction measure
     */
    double measure(SimulationContext params);
    
}

/*
 * State of one layout run: the layouter, the graph state, the round counter, the random source, the
 * preferred edge length and the timing values. SeededLayoutNode overrides every member to forward
 * to the context it wraps, so the access of each member here is the one it uses.
 */
package app.layout.spring;

import app.util.RandomSource;
import app.util.Stopwatch;

abstract class SpringContext {
    private SpringLayouter layouter;
    private GraphState state;
    private RandomSource random = new RandomSource(0);
    private double mass = 1;
    private int round;
    private double preferredLength = EdgeLayout.DEFAULT_LENGTH;
    private double tolerance = 0.01;
    private long timeLimit = Long.MAX_VALUE;
    private final long startTime = System.currentTimeMillis();
    private final ForceField forceField = new ForceField();
    private final Stopwatch timer = new Stopwatch();
    private final Stopwatch stepTimer = new Stopwatch();

    SpringLayouter getLayouter() {
        return layouter;
    }

    void setLayouter(SpringLayouter layouter) {
        this.layouter = layouter;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public double getMass() {
        return mass;
    }

    void setMass(double mass) {
        this.mass = mass;
    }

    public ForceField getForceField() {
        return forceField;
    }

    GraphState getState() {
        return state;
    }

    void setState(GraphState state) {
        this.state = state;
    }

    public int getRound() {
        return round;
    }

    void setRound(int round) {
        this.round = round;
    }

    public RandomSource getRandom() {
        return random;
    }

    public long getStartTime() {
        return startTime;
    }

    public double getPreferredLength() {
        return preferredLength;
    }

    public double getTolerance() {
        return tolerance;
    }

    Stopwatch getTimer() {
        return timer;
    }

    Stopwatch getStepTimer() {
        return stepTimer;
    }

    /** A run's context holds nothing to release; SeededLayoutNode forwards here. */
    void finish() {
    }
}

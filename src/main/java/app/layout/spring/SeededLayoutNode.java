/*
 * Wraps a SpringContext so that one user gets a private random sequence, while every other query
 * and update goes to the wrapped context. The seed is drawn once from the wrapped context's random
 * source. Each wrapper built in turn therefore gets a different seed and advances that source by
 * one value.
 */
package app.layout.spring;

import app.util.RandomSource;
import app.util.Stopwatch;

/**
 * Delegates to another context but uses its own random source,
 * seeded from the random source of the wrapped context.
 */
class SeededLayoutNode extends LayoutContext {
  private final SpringContext delegate;
  /**
   * Never shared with the delegate; only getRandom answers from it.
   */
  private RandomSource random;

  SeededLayoutNode(SpringContext context) {
    delegate = context;
    random = new RandomSource(context.getRandom().nextInt());
  }

  SpringLayouter getLayouter() {
    return delegate.getLayouter();
  }

  public long getTimeLimit() {
    return delegate.getTimeLimit();
  }

  public double getMass() {
    return delegate.getMass();
  }

  void setMass(double mass) {
    delegate.setMass(mass);
  }

  public ForceField getForceField() {
    return delegate.getForceField();
  }

  /**
   * This setter and the others change the delegate, so their effect is seen by the wrapped context
   * and by every other wrapper around it.
   */
  void setState(GraphState state) {
    delegate.setState(state);
  }

  public int getRound() {
    return delegate.getRound();
  }

  void setRound(int round) {
    delegate.setRound(round);
  }

  public RandomSource getRandom() {
    return random;
  }

  public long getStartTime() {
    return delegate.getStartTime();
  }

  GraphState getState() {
    return delegate.getState();
  }

  public double getPreferredLength() {
    return delegate.getPreferredLength();
  }

  public double getTolerance() {
    return delegate.getTolerance();
  }

  Stopwatch getTimer() {
    return delegate.getTimer();
  }

  Stopwatch getStepTimer() {
    return delegate.getStepTimer();
  }

  void finish() {
    delegate.finish();
  }
}

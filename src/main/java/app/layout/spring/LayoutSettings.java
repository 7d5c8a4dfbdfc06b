/*
 * Settings of a SpringLayouter: whether relaxation steps run as concurrent batches, the number of
 * relaxation rounds of a run (the code fixes none, so it is set here), the target box a run's
 * layout is fitted into (none by default), and forces of the caller's own, applied to every node
 * besides the package's forces (such as a SpringForce or ContactForce around the caller's anchor).
 */
package app.layout.spring;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

public class LayoutSettings {
    private boolean concurrent;
    private int rounds = 500;
    private Rectangle2D.Double bounds;
    private final List forces = new ArrayList();

    boolean isConcurrent() {
        return concurrent;
    }

    public void setConcurrent(boolean concurrent) {
        this.concurrent = concurrent;
    }

    int getRounds() {
        return rounds;
    }

    public void setRounds(int rounds) {
        this.rounds = rounds;
    }

    Rectangle2D.Double getBounds() {
        return bounds;
    }

    /** The box the layout is fitted into after the rounds (BoundsFitter); null for none. */
    public void setBounds(Rectangle2D.Double bounds) {
        this.bounds = bounds;
    }

    List getForces() {
        return forces;
    }

    public void addForce(Force force) {
        forces.add(force);
    }
}

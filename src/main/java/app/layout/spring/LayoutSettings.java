/*
 * Settings of a SpringLayouter: whether relaxation steps run as concurrent batches.
 */
package app.layout.spring;

class LayoutSettings {
    private boolean concurrent;

    boolean isConcurrent() {
        return concurrent;
    }

    void setConcurrent(boolean concurrent) {
        this.concurrent = concurrent;
    }
}

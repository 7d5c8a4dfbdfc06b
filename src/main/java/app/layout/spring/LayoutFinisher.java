/*
 * When a layout finishes, shuts down the runner's executor and clears the field; with no executor,
 * it does nothing.
 */
package app.layout.spring;

class LayoutFinisher implements FinishListener {
    private final LayoutRunner owner; //outer class

    LayoutFinisher(LayoutRunner outerClass) {
        owner = outerClass;
    }

    @Override
    public void onFinish(LayoutContext ctx, LayoutGraph graph) {
        //shut down and drop the executor once the layout is finished
        if (owner.executor != null) {
            owner.executor.shutdown();
            owner.executor = null;
        }
    }
}

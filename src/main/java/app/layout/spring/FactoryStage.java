/*
 * A fresh stage of a factory (LayoutFactory.createStage) that refreshes the shared grouping like
 * the setup stage.
 */
package app.layout.spring;

class FactoryStage extends SetupStage {
    FactoryStage(LayoutFactory factory) {
        super(factory);
    }
}

/*
 * Creates one setup stage, one update stage and one force, each given this factory, so that they
 * share the grouping and node list stored here through the static accessors. Both shared values
 * stay null until a stage sets them.
 */
package app.layout.spring;

import app.graph.NodeList;
import app.layout.grouping.Grouping;

/**
 * Provides the stages, the force and the configuration of a layout run
 * and holds the state they share.
 */
final class LayoutFactory {
	
    /**
     * The grouping of the current graph.
     */
    private Grouping graph;

	private NodeList tree;
	
	private LayoutStage setup;
	
	private LayoutStage update;
	
	private Force force;
	
    private ForceConfig config;

	public LayoutFactory() {
	    this.setup = new SetupStage(this);
	    this.update = new UpdateStage(this);
	    this.force = new FactoryForce(this);
	    this.config = new ForceConfig();
	}
  
	public LayoutStage getSetup() {
	   return this.setup;
	}
	
	public LayoutStage getUpdate() {
		return this.update;
	}

	public Force getForce() {
		return this.force;
	}
	
	public ForceConfig getConfig() {
		return this.config;
	}
	
    /**
     * Unlike getSetup, each call returns a new stage bound to this factory.
     */
    public LayoutStage createStage() {
        return new FactoryStage(this);
    }
	
	// Accessors used by the stages and the force.
	static Grouping getGraph(LayoutFactory factory) {
		return factory.graph;
	}
	
	/**
	 * Returns its argument so that a caller can assign and use the value in one expression;
	 * setTree follows the same pattern.
	 */
	static Grouping setGraph(LayoutFactory factory, Grouping graph) {
		factory.graph = graph;
		return graph;
	}
	
	static NodeList getTree(LayoutFactory factory) {
		return factory.tree;
	}
	
	static NodeList setTree(LayoutFactory factory, NodeList tree) {
		factory.tree = tree;
		return tree;
	}
}

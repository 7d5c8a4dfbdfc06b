/*
 * Releases the node map registered under MapStages.MAP_KEY; a graph without that provider is left
 * unchanged.
 */
package app.layout.spring;

import app.graph.DoubleMap;
import app.graph.NodeMap;
import app.layout.LayoutGraph;

/**
 * Disposes the node map that is registered on the graph under
 * {@link MapStages#MAP_KEY}.
 */
class LabelInitializer implements LayoutStage {
	
	private final MapStages outer;
	
	LabelInitializer(MapStages outer) {
		this.outer = outer;
	}
	
    /** 
     * {@inheritDoc}
     */
	public void layout(SpringContext ctx, GraphState lc) {
		LayoutGraph layoutGraph = lc.getGraph();
		NodeMap map = layoutGraph.getDataProvider(MapStages.MAP_KEY);
		if ( map == null) {
			return;
		}
		// The cast throws ClassCastException if the provider stored there is not a DoubleMap.
		layoutGraph.disposeNodeMap((DoubleMap) map);
	}
}

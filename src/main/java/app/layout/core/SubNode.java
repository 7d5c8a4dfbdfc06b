/*
 * A layout with the start and end of another layout, tied to one graph edge.
 */
package app.layout.core;

class SubNode extends app.geom.Layout {
    app.graph.NodeCursor node;
    
    SubNode(app.geom.Layout spec, app.graph.NodeCursor n) {
	super(spec.getStart(), spec.getEnd());
	this.node = n;
    }
    
    app.graph.NodeCursor getNode() {
	return node;
    }
}

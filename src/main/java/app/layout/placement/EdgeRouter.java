/*
 * What SimpleNodePlacer.createRouter makes for a placer and edge; no caller asks anything of it, so
 * it keeps nothing.
 */
package app.layout.placement;

import app.graph.Connection;

class EdgeRouter implements Router {

	EdgeRouter(SimpleNodePlacer placer, Connection edge) {
	}
}

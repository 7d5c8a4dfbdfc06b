/*
 * Collects nodes, edges and route paths, then numbers bends by path and rebuilds the owner's
 * routing graph from what was collected. assignIndices stores in the owner's pathIndex map the
 * index n for each bend node of the n-th path, which PairHandler compares to tell paths apart.
 * removeAll leaves in the routing graph only the collected nodes and edges.
 */
package app.layout.core;

import app.graph.ConnectionIterator;
import app.graph.EdgeList;
import app.graph.NodeList;

class RouteCollector {
    private NodeList nodes;
    private EdgeList edges;
    private app.graph.PathList paths;
    private final Router owner;
    
    public RouteCollector(Router owner_) {
	owner = owner_;
	nodes = new NodeList();
	edges = new EdgeList();
	paths = new app.graph.PathList();
    }

    public void addNode(app.graph.Connection nx) {
	nodes.add(nx);
    }

    public void addEdge(app.graph.NodeCursor ex) {
	edges.add(ex);
    }

    public void addPath(RoutePath p) {
	paths.add(p);
    }

    /**
     * Each path's text on its own line, in collection order; empty when no path was added.
     */
    public String toString() {
	final int guard = RoutingFlags.guard;
	
	RoutePath[] paths_ = getPaths();
	StringBuffer buffer = new StringBuffer();
	
	
	for (int i=0; i<paths_.length; i++) {
	    buffer.append(paths_[i].toString() + "\n");
	    if (guard != 0)
		break;
	}
	return buffer.toString();
    }
    
    /**
     * Copies the paths in cursor order into an array sized from the list; an empty collector gives
     * an empty array.
     */
    public RoutePath[] getPaths() {	
	final int guard = RoutingFlags.guard;
	
	RoutePath[] paths_ = new RoutePath[paths.size()];
	int i = 0;
	
	
	app.graph.ItemCursor cc = paths.cursor();
	
	do {
	    if (!cc.ok()) {
		return paths_;
	    }
	    
	    if (guard != 0) 
		break;
	    
	    paths_[i++] = (RoutePath) cc.current();
	    cc.next();
	    
	} while (guard == 0);
	
	return paths_;
    }
    
    /**
     * Indices start at 0 and grow by one per path, even for paths without bends: with three paths,
     * bends of the third get 2.
     */
    public void assignIndices() {
	final int guard = RoutingFlags.guard;
	
	int j = 0;
	app.graph.ItemCursor pathCursor = paths.cursor();

	do {
	    if (!pathCursor.ok()) {
		return;
	    }
	    app.graph.ItemCursor bendCursor = ((RoutePath) pathCursor.current()).getBends().cursor();
	    
	    do {
		if (!bendCursor.ok()) {
		    break;
		}
		
		app.layout.Graph bend = (app.layout.Graph) bendCursor.current();
		app.graph.Connection bendNode = (app.graph.Connection) owner.bendNodes.get(bend);
			
		owner.pathIndex.setInt(bendNode, j);
			
		bendCursor.next();
		
		if (guard != 0) 
		    return;
		
	    } while (guard == 0);
	    
	    j++;
	    pathCursor.next();

	    if (guard != 0) 
		break;
	    
	} while (guard == 0);
    }
    
    // Removes all nodes of the routing graph, then reinserts the collected nodes and edges.
    public void removeAll() {
	final int guard = RoutingFlags.guard;
	
	app.graph.NodeIterator cx = owner.routingGraph.nodes();

	do {
	    if (!cx.ok()) {
		break;
	    }
	    owner.routingGraph.removeNode(cx.node());
	    cx.next();

	    if (guard != 0) 
		break;
	} while (guard == 0);

	cx = nodes.nodes();

	do {
	    if (!cx.ok()) {
		break;
	    }
	    owner.routingGraph.reinsertNode(cx.node());
	    cx.next();

	    if (guard != 0) 
		break;
	} while (guard == 0);

	// Edges are reinserted only after all collected nodes are back in the graph.
	ConnectionIterator edgeIter = edges.edges();
	
	do {
	    if (!edgeIter.ok()) {
		break;
	    }
	    
	    owner.routingGraph.reinsertEdge(edgeIter.edge());
	    edgeIter.next();
	    
	    if (guard != 0) 
		break;
	} while (guard == 0);

    }
}

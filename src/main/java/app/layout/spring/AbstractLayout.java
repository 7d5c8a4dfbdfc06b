/*
 * Holds the node list, model and relayout listener of a layout target. The list is owned by this
 * object and exposed only read-only. reset does nothing unless a subclass overrides it.
 */
package app.layout.spring;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base class for graph layout implementations.
 * Subclasses should provide implementations for the layout logic.
 */
abstract class AbstractLayout implements LayoutTarget {
    
    /**
     * The list of nodes to be laid out.
     */
    protected List nodes = new ArrayList();
    
    /**
     * The graph model.
     */
    protected LayoutModel model;
    
    /**
     * Listener for relayout events.
     */
    protected RelayoutListener listener;

    /**
     * Return an unmodifiable view of the node list.
     * @return the list of nodes to layout.
     */
    public List getNodes() {
        // The view is live: it reflects later setNodes calls but rejects changes made through it.
        return Collections.unmodifiableList(nodes);
    }

    /**
     * Replaces the node list of this layout target with the given nodes.
     * @param nodes the list of node to layout.
     */
    public void setNodes(List nodes) {
        // The given nodes are copied, so later changes to the caller's list do not reach this
        // target. A null argument throws from addAll after the old nodes have already been
        // cleared.
        this.nodes.clear();
        this.nodes.addAll(nodes);
    }
    
    /**
     * Returns the {@linkplain LayoutModel} for this layout target.
     * @return The graph model.
     */
    public LayoutModel getModel() {
    	return model;
    }

    /**
     * Sets the {@linkplain LayoutModel} for this layout target.
     * @param gmodel The graph model.
     */
    public void setModel(LayoutModel gmodel) {
    	this.model = gmodel;
    }
    
    public RelayoutListener getListener() {
        return listener;
    }

    public void setListener(RelayoutListener listener) {
        this.listener = listener;
    }
    
    /**
     * Reset the target layout to its initial state.
     */
    public void reset() {
    }

}

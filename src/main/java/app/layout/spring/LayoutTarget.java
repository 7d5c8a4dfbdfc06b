package app.layout.spring;

import java.util.List;

/**
 * Interface for layout targets, such as a particular graph layout implementation
 */
interface LayoutTarget {

    /**
     * Sets the simulation context for this layout target.
     * @param context the simulation context.
     */
    void setContext(LayoutContext context);
    
    /**
     * Sets the {@linkplain LayoutModel} for this layout target.
     * @param gmodel The graph model.
     */
    void setModel(LayoutModel gmodel);
    
    /**
     * Sets the node list for this layout target.
     * @param nodes The nodes.
     */
    void setNodes(List nodes);
    
    /**
     * Sets the listener for the layout changes on this target.
     * @param listener The layout change listener.
     */
    void setListener(RelayoutListener listener);
    
    /**
     * Reset the target layout to its initial state.
     */
    void reset();
}

/*
 * Runs the core layouter, if there is one, and then squeezes the content of every group node whose
 * FIXED_GROUP_KEY value is true into that group's bounds minus its insets. Nodes are first mapped
 * to their nearest marked ancestor. A PartitionView then shows one marked group's partition at a
 * time, and LayoutTool.fitInto moves the visible affected nodes into that group's inner rectangle.
 */
package app.layout.spring;

import app.base.Connection;
import app.base.DoubleMap;
import app.base.NodeCursor;
import app.base.NodeList;
import app.base.NodeMap;
import app.geom.Insets;
import app.layout.AbstractLayoutStage;
import app.layout.LayoutGraph;
import app.layout.Layouter;
import app.layout.grouping.GroupHierarchy;
import app.layout.grouping.GroupKeys;
import app.layout.organic.OrganicKeys;
import app.layout.util.LayoutTool;
import app.util.GraphHider;
import app.util.PartitionView;

import java.util.HashSet;

/**
 * Fits the content of the group nodes marked by {@link SpringKeys#FIXED_GROUP_KEY}
 * into the bounds of these group nodes, reduced by their insets.
 * Nothing is done if the graph has no grouping or no such marker.
 */
public class LabelAwareLayout extends AbstractLayoutStage {
  /**
   * Create a new LabelAwareLayout instance
   *
   * @param delegate The main layout for this stage.
   *                 If defined, this instance will be applied before the group contents are fitted
   */
  public LabelAwareLayout(Layouter delegate) {
    super(delegate);
  }

  /**
   * Creates a new LabelAwareLayout instance with no main layout.
   */
  public LabelAwareLayout() {
  }

  public boolean canLayout(LayoutGraph graph) {
    return true;
  }

  public void doLayout(LayoutGraph graph) {
    boolean aborted= LayoutFlags.aborted;
    if (getCoreLayouter() != null) {
      getCoreLayouter().doLayout(graph);
    }

    NodeMap borderSizes = graph.getDataProvider(GroupKeys.INSETS_KEY);
    NodeMap fixedGroups = graph.getDataProvider(SpringKeys.FIXED_GROUP_KEY);

    if (GroupHierarchy.isFlat(graph) || fixedGroups == null) {
      return;
    }

    // Insets used when a group has no INSETS_KEY entry or its value yields none.
    Insets insets = new Insets(5, 5, 5, 5);

    GroupHierarchy hierarchy = new GroupHierarchy(graph);
    DoubleMap nodeParent = graph.createNodeMap();
    HashSet parents = new HashSet();
    NodeList parentNodes = new NodeList();

    // map every other node to its nearest marked ancestor
    NodeCursor parentCursor = graph.nodes();
    // Marked groups are collected once each, in graph order. Every other node is mapped to its
    // nearest marked ancestor, or to the root when none is marked. Nodes under no marked group
    // therefore form a partition of their own that is never fitted.
    for (;; ) {
      if (!parentCursor.hasCurrent()) {
        break;
      }
      Connection node = parentCursor.node();
      if (hierarchy.isGroupNode(node) && fixedGroups.getBool(node)) {
        if (parents.add(node)) {
          parentNodes.add(node);
        }
      } else {
        Connection parent = hierarchy.getParent(node);
        while (parent != hierarchy.getRoot()) {
          if (fixedGroups.getBool(parent)) {
            break;
          }
          parent = hierarchy.getParent(parent);
          if(aborted) {
        	  break;
          }
        }
        nodeParent.set(node, parent);
      }
      parentCursor.advance();
      if(aborted) {
    	  break;
      }
    }

    PartitionView partitionView = new PartitionView(graph, nodeParent);
    parentCursor = parentNodes.nodes();
    for (;; ) {
      if (!parentCursor.hasCurrent()) {
        break;
      }
      Connection node = parentCursor.node();
      // This group's partition stays shown while its content is fitted.
      partitionView.show(node);

      Insets groupInsets = insets;
      if(aborted) {
    	  return;
      }
      if (borderSizes != null) {
        Insets temp = Insets.valueOf(borderSizes.get(node));
        if (temp != null) {
          groupInsets = temp;
        }
      }


      // Inner rectangle: a group at (10, 20) of size 200 × 100 with the default insets gives x 15,
      // y 25, width 190 and height 90.
      final double x = graph.getX(node) + groupInsets.left;
      final double y = graph.getY(node) + groupInsets.top;
      final double width = graph.getWidth(node) - groupInsets.left - groupInsets.right;
      final double height = graph.getHeight(node) - groupInsets.top - groupInsets.bottom;

      // nodes that are not affected stay where they are
      GraphHider hider = new GraphHider(graph);
      NodeMap optimizeable = graph.getDataProvider(OrganicKeys.AFFECTED_NODES_KEY);
      if (optimizeable != null) {
        NodeCursor c = graph.nodes();
        for (;; ) {
          if (!c.hasCurrent()) {
            break;
          }
          Connection opc = c.node();
          if (!optimizeable.getBool(opc)) {
            hider.hide(opc);
          }
          c.advance();
          if(aborted) {
        	  break;
          }
        }
      }
      LayoutTool.fitInto(graph, x, y, width, height);
      if (optimizeable != null) {
        hider.unhideAll();
      }
      parentCursor.advance();
      if(aborted) {
    	  break;
      }
    }

    // The partition view is restored before nodeParent, the map it was built on, is disposed.
    partitionView.restore();
    graph.disposeNodeMap(nodeParent);
    hierarchy.dispose();
  }
}

/*
 * Writes computed centre positions into node boxes. For a CopiedLayoutGraph it walks the original
 * nodes and updates the original graph's boxes; otherwise it updates this graph directly. Nodes
 * without a position in the provider are skipped.
 */
package app.layout.spring;

import app.base.NodeCollection;
import app.layout.CopiedLayoutGraph;
import app.layout.GraphInterface;
import app.layout.LayoutGraph;
import app.layout.NodeBox;

import java.util.Iterator;

/**
 * Applies the calculated positions to nodes stored in the
 * underlying graph structure.
 */
public class PositionApplier extends PositionUpdater {
  /**
   * Creates a new PositionApplier instance
   * @param positions The node position data provider
   * @param g The container of the nodes
   */
  public PositionApplier(PositionProvider positions, LayoutGraph g) {
    super(positions, g);
  }

  /**
   * Updates the underlying graph structure using the specified position data provider.
   */
  public void applyPositions() {
	boolean aborted= LayoutFlags.aborted;
    GraphInterface layout;
    Iterator nodeCursor;
    if ((this.graph instanceof CopiedLayoutGraph)) {
      NodeCollection nodeList = ((CopiedLayoutGraph) this.graph).getOriginalNodes();
      layout = ((CopiedLayoutGraph) this.graph).getOriginalGraph();
      nodeCursor = nodeList.iterator();
      if (aborted) {
        nodeCursor = this.graph.nodeObjects();
        layout = this.graph;
      }
    } else {
      nodeCursor = this.graph.nodeObjects();
      layout = this.graph;
    }

    while (nodeCursor.hasNext()) {
      Object node = nodeCursor.next();
      SpringNode nodePosition = positions.getNode(node);
      if (nodePosition == null) {
        continue;
      }

      // Positions are centres, while boxes are placed by their corner: a centre at (100, 50) with
      // width 40 and height 20 puts the box at (80, 40). The box keeps its size.
      NodeBox currentBounds = layout.getNodeBox(node);
      double height = currentBounds.getHeight();
      double width = currentBounds.getWidth();
      currentBounds.setLocation(nodePosition.getX() - width / 2.0D, nodePosition.getY() - height / 2.0D);
      if(aborted) {
    	  break;
      }
    }
  }
}

/*
 * Places the children of each tree node in two columns, one left and one right of the node, and
 * stacks each column downward. assignEdgePorts first stores a side code for each child in the
 * acceptor. It alternates sides unless a boolean node map under leftRightKey fixes them.
 * layoutSubtree then uses the same alternation to place each child's subtree against per-side
 * border profiles, route its edge and merge it into the parent layout, and it ends with
 * assignChildPorts, which adds port constraints based on the side and the parent direction.
 * assignEdgePorts sets the graph field and clears it before it returns normally or rethrows.
 */
package app.layout.placement;

import app.geom.BorderProfile;
import app.geom.PointValue;
import app.graph.Connection;
import app.graph.ConnectionIterator;
import app.graph.DataAcceptor;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.layout.Direction;
import app.layout.GraphModel;
import app.util.SeedTable;

import java.util.Comparator;

public class LeftRightTreeLayouter extends AbstractNodePlacer {
   /**
    * When true, the last child of every node gets side 0 and is placed under the node instead of
    * joining a column; when false, every child goes into the left or right column.
    */
   private boolean alternating = true;
   private double horizontalGap = 20.0;
   private double verticalGap = 20.0;
   /**
    * Key of an optional graph node map of booleans; when it is present, each child's entry picks
    * its side directly (true means left) and overrides the alternation.
    */
   public static final Object leftRightKey = "y.layout.tree.LeftRightPlacer.LEFT_RIGHT_DPKEY";
   private static final long SEED = SeedTable.create(-2304206458830472829L, 1193368067167946228L, null).derive(37063507681025L);

   public LeftRightTreeLayouter() {
      this(OrientationMatrix.IDENTITY);
   }

   public LeftRightTreeLayouter(OrientationMatrix matrix) {
      super(matrix);
   }

   public double getHorizontalGap() {
      return this.horizontalGap;
   }

   /**
    * Rejects negative gaps with IllegalArgumentException; zero is allowed.
    */
   public void setHorizontalGap(double gap) {
      if(gap < 0.0) {
         throw new IllegalArgumentException();
      } else {
         this.horizontalGap = gap;
      }
   }

   public double getVerticalGap() {
      return this.verticalGap;
   }

   public void setVerticalGap(double gap) {
      if(gap < 0.0) {
         throw new IllegalArgumentException();
      } else {
         this.verticalGap = gap;
      }
   }

   /**
    * Applies one value to the inherited spacing and to both gaps; a negative value throws from
    * setHorizontalGap after super.setSpacing has already run.
    */
   public void setSpacing(double spacing) {
      super.setSpacing(spacing);
      this.setHorizontalGap(spacing);
      this.setVerticalGap(spacing);
   }

   /**
    * Walks the out-edges in order and stores an encoded side for each target. Example with three
    * children, alternating on and no map: index 0 gets 1 (left), index 1 gets 3 (right), and index
    * 2 equals lastIndex so it gets 0. With alternating off, the same children get 1, 3, 1.
    */
   public void assignEdgePorts(Connection node, DataAcceptor acceptor) {
      this.graph = (GraphModel)node.getGraph();

      try {
         int lastIndex = node.outDegree() - 1;
         int index = 0;
         boolean left = true;
         NodeMap leftRightMap = this.graph.getNodeMap(leftRightKey);

         for(NodeCursor edge = node.firstOutEdge(); edge != null; edge = edge.nextOutEdge()) {
            Connection child = edge.target();
            if(cancelled) {
               break;
            }

            if(leftRightMap != null) {
               left = leftRightMap.getBool(child);
            }

            // 0: last child when alternating, 1 and 3: the two alternating sides
            byte side;
            if(this.alternating && index == lastIndex) {
               side = 0;
            } else if(left) {
               side = 1;
            } else {
               side = 3;
            }

            // Flips the side for the next child; when the map exists, its value replaces this on
            // the next pass anyway.
            left = !left;
            acceptor.setValue(child, this.encodeSide(side));
            ++index;
            if(cancelled) {
               break;
            }
         }
      } catch(Throwable e) {
         this.graph = null;
         throw e;
      }

      this.graph = null;
   }

   protected byte computeSide(Connection node) {
      long mixedSeed = SEED ^ 0x7800e307cd73L;
      throw new IllegalStateException("Should not be called");
   }

   /**
    * Builds the combined layout of a node's children, placing each child by the same side rule as
    * assignEdgePorts, then adds the node's own port constraints.
    */
   protected NodeLayout layoutSubtree(Connection node, byte side) {
      NodeLayout subtreeLayout = this.createNodeLayout(node);
      NodeLayout nodeLayout = this.createNodeLayout(node);
      if(node.outDegree() == 0) {
         this.assignChildPorts(node, side, subtreeLayout);
         return subtreeLayout;
      } else {
         NodeCursor firstEdge = node.firstOutEdge();
         if(firstEdge == null) {
            return subtreeLayout;
         } else {
            NodeMap leftRightMap = this.graph.getNodeMap(leftRightKey);
            // The first loop takes minY, minX and maxX from the edge anchors only; maxY is filled
            // in later from the placed children.
            double maxY = Double.NEGATIVE_INFINITY;
            double minY = Double.POSITIVE_INFINITY;
            double minX = Double.POSITIVE_INFINITY;
            double maxX = Double.NEGATIVE_INFINITY;
            NodeCursor edge = firstEdge;

            while(edge != null) {
               PointValue anchor = this.getEdgeAnchor(edge);
               if(minY > anchor.getY()) {
                  minY = anchor.getY();
               }

               if(minX > anchor.getX()) {
                  minX = anchor.getX();
               }

               if(maxX < anchor.getX()) {
                  maxX = anchor.getX();
               }

               edge = edge.nextOutEdge();
               if(cancelled) {
                  break;
               }
            }

            // Each profile spans the whole vertical range. The two borders start at the node's
            // center x and collect placed children, while the two limits stand at the leftmost and
            // rightmost anchor x and never change.
            BorderProfile leftBorder = new BorderProfile(-Double.MAX_VALUE, Double.MAX_VALUE, nodeLayout.getCenterX());
            BorderProfile rightBorder = new BorderProfile(-Double.MAX_VALUE, Double.MAX_VALUE, nodeLayout.getCenterX());
            BorderProfile leftLimit = new BorderProfile(-Double.MAX_VALUE, Double.MAX_VALUE, minX);
            BorderProfile rightLimit = new BorderProfile(-Double.MAX_VALUE, Double.MAX_VALUE, maxX);
            boolean left = true;
            int lastIndex = node.outDegree() - 1;
            int index = 0;
            ConnectionIterator edges = node.outEdges();

            while(edges.isValid()) {
               NodeCursor childEdge = edges.current();
               Connection child = childEdge.target();
               if(cancelled) {
                  return subtreeLayout;
               }

               if(leftRightMap != null) {
                  left = leftRightMap.getBool(child);
               }

               NodeLayout childLayout = this.getSubtreeLayout(child);
               boolean nextLeft;
               // Last child: its root x is moved onto its edge anchor's x. It is then shifted
               // vertically by the smaller of its distances to the two borders, each widened by
               // horizontalGap, less verticalGap. It is not merged into either border.
               if(this.alternating && index == lastIndex) {
                  // the last child is centered below both sides
                  childLayout.translateX(this.getEdgeAnchor(childEdge).getX() - childLayout.getRootX());
                  BorderProfile grownRight = rightBorder.copy(false, false);
                  grownRight.grow(this.horizontalGap, this.horizontalGap, true);
                  BorderProfile grownLeft = leftBorder.copy(false, false);
                  grownLeft.grow(this.horizontalGap, this.horizontalGap, true);
                  childLayout.translateY(Math.min(childLayout.distanceTo(0, grownLeft), childLayout.distanceTo(0, grownRight)) - this.verticalGap);
                  EdgeLayout edgeLayout = this.createEdgeLayout(childEdge, childLayout);
                  childLayout.commit();
                  edgeLayout.apply();
                  nextLeft = left;
               } else if(left) {
                  // Left column: the child is placed against leftLimit with horizontalGap and
                  // routed on the left, then placed below everything already in leftBorder;
                  // merging it into leftBorder makes the next left child stack under it.
                  childLayout.placeLeftOf(leftLimit, this.horizontalGap);
                  EdgeLayout edgeLayout = this.createEdgeLayout(childEdge, childLayout);
                  edgeLayout.routeLeft(0);
                  childLayout.commit();
                  BorderProfile grownLeft = leftBorder.copy(false, false);
                  grownLeft.grow(this.horizontalGap, this.horizontalGap, true);
                  childLayout.placeBelow(grownLeft, this.verticalGap);
                  // The edge is applied only after placeBelow has set the child's vertical
                  // position.
                  edgeLayout.apply();
                  childLayout.mergeInto(leftBorder);
                  nextLeft = !left;
               } else {
                  // Mirror of the left branch, using rightLimit, right routing and rightBorder.
                  childLayout.placeRightOf(rightLimit, this.horizontalGap);
                  EdgeLayout edgeLayout = this.createEdgeLayout(childEdge, childLayout);
                  edgeLayout.routeRight(0);
                  childLayout.commit();
                  BorderProfile grownRight = rightBorder.copy(false, false);
                  grownRight.grow(this.horizontalGap, this.horizontalGap, true);
                  childLayout.placeBelow(grownRight, this.verticalGap);
                  edgeLayout.apply();
                  childLayout.mergeInto(rightBorder);
                  nextLeft = !left;
               }

               // Example: anchors at x 10 and 50 with y 0, and children reaching down to y 120,
               // give bounds (10, 0, 40, 120).
               maxY = Math.max(maxY, childLayout.getMaxY());
               subtreeLayout.add(childLayout);
               ++index;
               edges.advance();
               if(cancelled) {
                  break;
               }

               left = nextLeft;
            }

            // If cancellation stops the loop early, the bounds cover only the children placed so
            // far.
            subtreeLayout.setBounds(minX, minY, maxX - minX, maxY - minY);
            this.assignChildPorts(node, side, subtreeLayout);
            return subtreeLayout;
         }
      }
   }

   /**
    * Only nodes with an incoming edge get constraints; a root is left untouched and is not
    * committed. The ports added depend on both the side code and the parent direction's flag. A
    * combination with no case adds nothing, but the layout is still committed.
    */
   private void assignChildPorts(Connection node, byte side, NodeLayout layout) {
      if(node.firstInEdge() != null) {
         Direction direction = this.getParentDirection(node);
         PortConstraints ports = this.createPortConstraints(node, layout);
         switch(side) {
         case 0:
            switch(direction.getFlag()) {
            case 2:
               ports.addBottomPort(0, true);
               ports.addRightPort(0, true);
               break;
            case 4:
               ports.addRightPort(0, true);
               break;
            case 8:
               ports.addLeftPort(0, true);
               break;
            default:
               break;
            }
            break;
         case 1:
            switch(direction.getFlag()) {
            case 1:
               ports.addTopPort(0, true);
               break;
            case 2:
               ports.addBottomPort(0, true);
               break;
            case 8:
               ports.addLeftPort(0, true);
               ports.addTopPort(1, true);
               break;
            default:
               break;
            }
            break;
         case 2:
            switch(direction.getFlag()) {
            case 1:
               ports.addTopPort(0, true);
               ports.addLeftPort(1, true);
               break;
            case 2:
               ports.addBottomPort(0, true);
               ports.addRightPort(1, true);
               break;
            case 8:
               ports.addLeftPort(1, true);
               break;
            default:
               ports.addRightPort(1, true);
               break;
            }
            break;
         case 3:
            switch(direction.getFlag()) {
            case 1:
               ports.addTopPort(0, true);
               break;
            case 2:
               ports.addBottomPort(0, true);
               break;
            case 4:
               ports.addRightPort(0, true);
               ports.addTopPort(0, true);
               break;
            default:
               break;
            }
            break;
         default:
            break;
         }

         layout.commit();
      }
   }

   public boolean isAlternating() {
      return this.alternating;
   }

   public void setAlternating(boolean alternating) {
      this.alternating = alternating;
   }

   /**
    * Each call returns a new LeftRightComparator bound to this placer.
    */
   public Comparator getComparator() {
      return new LeftRightComparator(this);
   }
}

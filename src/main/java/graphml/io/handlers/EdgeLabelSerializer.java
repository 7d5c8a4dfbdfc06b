/*
 * Writes an edge label; the same as a node label under the name EdgeLabel.
 */
package graphml.io.handlers;

class EdgeLabelSerializer extends NodeLabelSerializer
{
   EdgeLabelSerializer(GraphMLIOHandler handler) {
      super(handler);
   }

   public String getName() {
      return "EdgeLabel";
   }
}

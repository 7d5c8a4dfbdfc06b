/*
 * Writes an edge realizer through the newest registered realizer kind that takes it: the kind's
 * element holding Path, Style, Arrows, the labels and the kind's own children.
 */
package graphml.io.handlers;

class EdgeRealizerSerializer extends NodeRealizerSerializer
{
   EdgeRealizerSerializer(GraphMLIOHandler handler) {
      super(handler, "EdgeRealizer", new String[] {"Path", "Style", "Arrows"}, "EdgeLabel");
   }
}

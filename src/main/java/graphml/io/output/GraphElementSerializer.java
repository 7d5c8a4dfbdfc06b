/*
 * Writes extra content for a node inside the node's graphics data, after its realizer.
 */
package graphml.io.output;

public interface GraphElementSerializer
{
   void write(WriteContext context, Object node);
}

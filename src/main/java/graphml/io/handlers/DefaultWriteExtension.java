/*
 * Declares the "y" namespace that the graphics, label and post-processor elements are written in,
 * then lets a chained extension add its own.
 */
package graphml.io.handlers;

import graphml.io.output.XmlWriter;

public class DefaultWriteExtension implements WriteExtension
{
   /** The namespace of the "y" elements; the same URI PostProcessorSerializer writes in. */
   public static final String Y_NS = "http://www.yworks.com/xml/graphml";

   private final WriteExtension next;

   public DefaultWriteExtension(WriteExtension next) {
      this.next = next;
   }

   public void declareNamespaces(XmlWriter writer) {
      writer.writeNamespace("y", Y_NS);
      if (next != null) {
         next.declareNamespaces(writer);
      }
   }
}

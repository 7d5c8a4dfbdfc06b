/*
 * Told when a write has opened the root element, before any key is written.
 */
package graphml.io.output;

public interface WriteListener
{
   void writeStarted(WriteContext context);
}

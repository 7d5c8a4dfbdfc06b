/*
 * Told when the parser has read the whole document, to resolve what had to wait for it.
 */
package graphml.io.input;

public interface ParseListener
{
   void parseEnded(GraphMLParser parser);
}

/*
 * Converts values of one kind to attribute text when writing and back when reading.
 */
package graphml.io;

import graphml.io.input.GraphMLParser;

public interface ValueHandler
{
   boolean canHandle(Class type);

   String toText(Object value);

   Object fromText(String text, GraphMLParser parser);
}

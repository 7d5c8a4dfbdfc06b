/*
 * How a key's value is written: as a single string or as nested elements.
 */
package graphml.io.output;

public enum SerializationType
{
   STRING, COMPLEX
}

/*
 * Maps a class name to the name written to (or read from) a GraphML file. The context is the
 * write context or the parser the mapping is made for.
 */
package graphml.io;

public interface ClassNameMapper
{
   String mapClassName(String className, Object context);
}

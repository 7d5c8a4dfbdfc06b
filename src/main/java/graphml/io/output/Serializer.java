/*
 * Writes one kind of value as XML; output handlers and other serializers find it by name.
 */
package graphml.io.output;

public interface Serializer
{
   String getName();

   void serialize(Object value, WriteContext context);
}

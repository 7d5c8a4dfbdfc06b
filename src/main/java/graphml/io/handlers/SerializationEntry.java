/*
 * One named piece of data together with the key it belongs to and the serializer that writes it.
 */
package graphml.io.handlers;

import graphml.io.output.Serializer;

interface SerializationEntry
{
   String getKey();

   Serializer getType();

   String getName();

   Object getData();
}

/*
 * Adds to the document's root element before any key is written, such as extra namespaces.
 */
package graphml.io.handlers;

import graphml.io.output.XmlWriter;

interface WriteExtension
{
   void declareNamespaces(XmlWriter writer);
}

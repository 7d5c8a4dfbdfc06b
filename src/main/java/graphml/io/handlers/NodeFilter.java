/*
 * Decides whether a DOM node is kept by the code that walks a document.
 */
package graphml.io.handlers;

import org.w3c.dom.Node;

interface NodeFilter
{
   boolean accept(Node node);
}

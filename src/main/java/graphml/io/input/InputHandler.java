/*
 * Offered each data element (and each graph nested in a node) while parsing; returns true if it
 * consumed the element, so no later handler sees it.
 */
package graphml.io.input;

import org.w3c.dom.Element;

public interface InputHandler
{
   boolean handle(Element element, GraphMLParser parser);
}

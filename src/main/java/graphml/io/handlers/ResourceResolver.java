/*
 * Turns a resource reference found in a GraphML file into a URL the reader can open.
 */
package graphml.io.handlers;

import java.io.IOException;
import java.net.URL;

interface ResourceResolver
{
   URL resolve(String reference) throws IOException;
}

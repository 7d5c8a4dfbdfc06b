/*
 * Resolves references as absolute URLs, or relative to a base URL when one is given.
 */
package graphml.io.handlers;

import java.io.IOException;
import java.net.URL;

class DefaultResourceResolver implements ResourceResolver
{
   private final URL base;

   DefaultResourceResolver(URL base) {
      this.base = base;
   }

   public URL resolve(String reference) throws IOException {
      return base == null ? new URL(reference) : new URL(base, reference);
   }
}

/*
 * Converts ArrowType constants to and from their lower-case names, as the Arrows element writes them.
 */
package graphml.io.handlers;

import app.table.ArrowType;

class ArrowTypeHandler extends EnumHandler
{
   ArrowTypeHandler() {
      super(ArrowType.class);
   }
}

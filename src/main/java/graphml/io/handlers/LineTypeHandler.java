/*
 * Converts LineType constants to and from their lower-case names, as Border and Style write them.
 */
package graphml.io.handlers;

import app.table.LineType;

class LineTypeHandler extends EnumHandler
{
   LineTypeHandler() {
      super(LineType.class);
   }
}

/*
 * Converts Alignment constants to and from their lower-case names, as labels write them.
 */
package graphml.io.handlers;

import app.table.Alignment;

class AlignmentHandler extends EnumHandler
{
   AlignmentHandler() {
      super(Alignment.class);
   }
}

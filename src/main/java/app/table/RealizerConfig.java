/*
 * One named realizer configuration: the slot implementations RealizerConfigRegistry copied from a
 * map keyed by the slot interfaces. Slots missing from the map stay null.
 */
package app.table;

import b.b.*;

final class RealizerConfig {
   final String name;
   fo foImpl;
   lT lTImpl;
   dV dVImpl;
   k6 k6Impl;
   cy cyImpl;
   eo eoImpl;
   gp gpImpl;
   cX cXImpl;
   e3 e3Impl;
   cl clImpl;
   gD gDImpl;
   b.b.a.az azImpl;
   el elImpl;
   eZ eZImpl;
   ji jiImpl;
   fS fSImpl;
   c6 c6Impl;

   RealizerConfig(String name) {
      this.name = name;
   }
}

/*
 * What GraphMLWriter and GraphMLParser share: lookups by type, named settings, and the value
 * handlers that turn values into attribute text and back (the first one that can handle a class
 * wins).
 */
package graphml.io;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class IOContext
{
   private final Map lookups = new HashMap();
   private final Map properties = new HashMap();
   protected final List valueHandlers = new ArrayList();

   public void setLookup(Class type, Object value) {
      lookups.put(type, value);
   }

   public Object lookup(Class type) {
      return lookups.get(type);
   }

   public void setProperty(String name, Object value) {
      properties.put(name, value);
   }

   public Object getProperty(String name) {
      return properties.get(name);
   }

   /** The first value handler that can handle the class, or null. */
   protected ValueHandler valueHandler(Class type) {
      for (Iterator i = valueHandlers.iterator(); i.hasNext();) {
         ValueHandler h = (ValueHandler) i.next();
         if (h.canHandle(type)) {
            return h;
         }
      }
      return null;
   }
}

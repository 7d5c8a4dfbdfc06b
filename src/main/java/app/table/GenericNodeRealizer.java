/*
 * A node realizer whose behaviour comes from a named configuration. It holds the one shared
 * RealizerConfigRegistry and the slot interface classes that registry loads by name and caches
 * here. Every realizer starts on the registry's DEFAULT configuration; after a configuration is
 * applied the realizer updates its state and tells its listeners.
 */
package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class GenericNodeRealizer extends NodeRealizer {
   private static final RealizerConfigRegistry registry = RealizerConfigRegistry.create();
   static Class foClass, lTClass, dVClass, k6Class, cyClass, eoClass, gpClass, cXClass, e3Class,
         clClass, gDClass, azClass, elClass, eZClass, jiClass, fSClass, c6Class;
   RealizerConfig config;
   /** Name of the configuration whose slots the realizer's state reflects. */
   String configName;
   /** Told with a "configuration" property change after every applied configuration. */
   final ListenerList listeners = new ListenerList();

   public GenericNodeRealizer() {
      config = registry.getDefaultConfig();
      configName = config.name;
   }

   public void addPropertyChangeListener(PropertyChangeListener l) {
      listeners.add(l);
   }

   public static RealizerConfigRegistry getRegistry() {
      return registry;
   }

   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   protected void updateState() {
      configName = config.name;
   }

   protected void notifyChanged() {
      listeners.propertyChange(new PropertyChangeEvent(this, "configuration", null, configName));
   }
}

/*
 * Keeps named realizer configurations, each a RealizerConfig whose fields hold one implementation
 * per interface class, taken from a map keyed by Class objects. Callers fill a map from createMap,
 * register it with addConfig, then bind a GenericNodeRealizer to a name with setRealizer, which
 * stores the shared config object on the realizer and applies it. getValue reads one
 * implementation back by name and class. The Class keys are loaded lazily and cached in static
 * fields of GenericNodeRealizer, so createConfig and getValue compare against the same Class
 * instances.
 */
package app.table;

import b.b.*;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerConfigRegistry {
   /**
    * Never put into the configs map, so getConfig("DEFAULT") throws unless a configuration of that
    * name is added; it is reachable through getDefaultConfig.
    */
   private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
   /**
    * Maps a name to its RealizerConfig; addConfig with an existing name replaces the entry, and
    * realizers already holding the old object keep it until setRealizer is called again.
    */
   Map configs;
   Set configNames;
   private static final long decodeKey = HashChain.link(6288120014834960044L, -8967350525820824946L, null).advance(61387019206489L);
   static RealizerConfigRegistry create() { return new RealizerConfigRegistry(); }

   private RealizerConfigRegistry() {
      long mask = decodeKey ^ 0x1f745ba0300eL;

      this.configs = new HashMap();
      // A read-only live view of the map's keys, so it follows later adds and removes while
      // callers cannot change it.
      this.configNames = Collections.unmodifiableSet(this.configs.keySet());
   }

   /**
    * Returns a fresh empty map for a caller to fill with implementations keyed by their interface
    * Class object before passing it to addConfig.
    */
   public Map createMap() {
      return new HashMap();
   }

   /**
    * The map's entries are copied into a new RealizerConfig at once, so changing the map
    * afterwards does not alter the stored configuration.
    */
   public void addConfig(String name, Map config) {
      RealizerConfig newConfig = createConfig(name, config);
      this.configs.put(name, newConfig);
   }

   // Returns the implementation the named configuration holds for the given interface class.
   public Object getValue(String name, Class cls) {
      long localDecodeMask = decodeKey ^ 0x7b5ce4237f31L;
      RealizerConfig config = (RealizerConfig)this.configs.get(name);

      // An unknown name yields null here, where getConfig throws instead.
      if(config == null) {
         return null;
      }
      // Each check compares by identity with the cached Class, so a subclass or implementation
      // class never matches; only the exact keys listed here, the same ones createConfig reads,
      // return a field.
      if(cls == (GenericNodeRealizer.foClass == null?(GenericNodeRealizer.foClass = GenericNodeRealizer.loadClass("b.b.fo")):GenericNodeRealizer.foClass)) {
         return config.foImpl;
      }
      if(cls == (GenericNodeRealizer.lTClass == null?(GenericNodeRealizer.lTClass = GenericNodeRealizer.loadClass("b.b.lT")):GenericNodeRealizer.lTClass)) {
         return config.lTImpl;
      }
      if(cls == (GenericNodeRealizer.dVClass == null?(GenericNodeRealizer.dVClass = GenericNodeRealizer.loadClass("b.b.dV")):GenericNodeRealizer.dVClass)) {
         return config.dVImpl;
      }
      if(cls == (GenericNodeRealizer.k6Class == null?(GenericNodeRealizer.k6Class = GenericNodeRealizer.loadClass("b.b.k6")):GenericNodeRealizer.k6Class)) {
         return config.k6Impl;
      }
      if(cls == (GenericNodeRealizer.cyClass == null?(GenericNodeRealizer.cyClass = GenericNodeRealizer.loadClass("b.b.cy")):GenericNodeRealizer.cyClass)) {
         return config.cyImpl;
      }
      if(cls == (GenericNodeRealizer.eoClass == null?(GenericNodeRealizer.eoClass = GenericNodeRealizer.loadClass("b.b.eo")):GenericNodeRealizer.eoClass)) {
         return config.eoImpl;
      }
      if(cls == (GenericNodeRealizer.gpClass == null?(GenericNodeRealizer.gpClass = GenericNodeRealizer.loadClass("b.b.gp")):GenericNodeRealizer.gpClass)) {
         return config.gpImpl;
      }
      if(cls == (GenericNodeRealizer.cXClass == null?(GenericNodeRealizer.cXClass = GenericNodeRealizer.loadClass("b.b.cX")):GenericNodeRealizer.cXClass)) {
         return config.cXImpl;
      }
      if(cls == (GenericNodeRealizer.e3Class == null?(GenericNodeRealizer.e3Class = GenericNodeRealizer.loadClass("b.b.e3")):GenericNodeRealizer.e3Class)) {
         return config.e3Impl;
      }
      if(cls == (GenericNodeRealizer.clClass == null?(GenericNodeRealizer.clClass = GenericNodeRealizer.loadClass("b.b.cl")):GenericNodeRealizer.clClass)) {
         return config.clImpl;
      }
      if(cls == (GenericNodeRealizer.gDClass == null?(GenericNodeRealizer.gDClass = GenericNodeRealizer.loadClass("b.b.gD")):GenericNodeRealizer.gDClass)) {
         return config.gDImpl;
      }
      if(cls == (GenericNodeRealizer.azClass == null?(GenericNodeRealizer.azClass = GenericNodeRealizer.loadClass("b.b.a.az")):GenericNodeRealizer.azClass)) {
         return config.azImpl;
      }
      if(cls == (GenericNodeRealizer.elClass == null?(GenericNodeRealizer.elClass = GenericNodeRealizer.loadClass("b.b.el")):GenericNodeRealizer.elClass)) {
         return config.elImpl;
      }
      if(cls == (GenericNodeRealizer.eZClass == null?(GenericNodeRealizer.eZClass = GenericNodeRealizer.loadClass("b.b.eZ")):GenericNodeRealizer.eZClass)) {
         return config.eZImpl;
      }
      if(cls == (GenericNodeRealizer.jiClass == null?(GenericNodeRealizer.jiClass = GenericNodeRealizer.loadClass("b.b.ji")):GenericNodeRealizer.jiClass)) {
         return config.jiImpl;
      }
      if(cls == (GenericNodeRealizer.fSClass == null?(GenericNodeRealizer.fSClass = GenericNodeRealizer.loadClass("b.b.fS")):GenericNodeRealizer.fSClass)) {
         return config.fSImpl;
      }
      if(cls == (GenericNodeRealizer.c6Class == null?(GenericNodeRealizer.c6Class = GenericNodeRealizer.loadClass("b.b.c6")):GenericNodeRealizer.c6Class)) {
         return config.c6Impl;
      }
      // Reached for any class not listed above, even when the named configuration exists.
      return null;
   }

   RealizerConfig getDefaultConfig() {
      return this.defaultConfig;
   }

   RealizerConfig getConfig(String name) {
      long localDecodeMask = decodeKey ^ 0x72121e6b0be3L;
      RealizerConfig config = (RealizerConfig)this.configs.get(name);

      try {
         // A missing name is an error here, and the message quotes it, e.g. a name x ends with:
         // does not exist: "x".
         if(config == null) throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
      } catch (IllegalArgumentException e){
            throw e;
         }


      return config;
   }

   public void setRealizer(GenericNodeRealizer realizer, String configName) {
      // Looking the name up first means an unknown name throws before the realizer is changed.
      RealizerConfig config = this.getConfig(configName);

      try {
         // Compares references, so rebinding a realizer to the config it already holds does
         // nothing; once addConfig has replaced that name with a new object, the check fails and
         // the new configuration is applied.
         if(realizer.config != config) {
            realizer.config = config;
            applyConfig(realizer);
         }
      } catch (IllegalArgumentException e){
            throw e;
         }

   }

   public Set getConfigNames() {
      return this.configNames;
   }

   /**
    * Removes only the registry entry; realizers already bound keep their RealizerConfig reference,
    * and a name that is not present is ignored.
    */
   public void removeConfig(String name) {
      this.configs.remove(name);
   }

   static void applyConfig(GenericNodeRealizer realizer) {
      // Requires realizer.config to be set; a null config fails here with a NullPointerException.
      eZ provider = realizer.config.eZImpl;

      try {
         // The eZImpl entry is optional; when it is absent the provider step is skipped, but the
         // realizer is still updated and notified.
         if(provider != null) provider.apply(realizer);
      } catch (IllegalArgumentException e){
            throw e;
         }

      // These two calls run after the provider, in this order, whether or not a provider was
      // present.
      realizer.updateState();
      realizer.notifyChanged();
   }

   static void assignConfig(GenericNodeRealizer realizer, String name, Map config) {
      // Gives the realizer its own unregistered RealizerConfig, absent from configs and
      // configNames, and applies it without the reference check that setRealizer makes.
      realizer.config = createConfig(name, config);
      applyConfig(realizer);
   }

   private static RealizerConfig createConfig(String name, Map config) {
      long localDecodeMask = decodeKey ^ 0x3cabf7434347L;
      RealizerConfig newConfig = new RealizerConfig(name);

      // Each field takes the map value for its interface Class key; an absent key leaves the field
      // null, a value of another type throws ClassCastException here, and keys not listed are
      // ignored.
      newConfig.foImpl = (fo)config.get((GenericNodeRealizer.foClass == null?(GenericNodeRealizer.foClass = GenericNodeRealizer.loadClass("b.b.fo")):GenericNodeRealizer.foClass));
      newConfig.lTImpl = (lT)config.get((GenericNodeRealizer.lTClass == null?(GenericNodeRealizer.lTClass = GenericNodeRealizer.loadClass("b.b.lT")):GenericNodeRealizer.lTClass));
      newConfig.dVImpl = (dV)config.get((GenericNodeRealizer.dVClass == null?(GenericNodeRealizer.dVClass = GenericNodeRealizer.loadClass("b.b.dV")):GenericNodeRealizer.dVClass));
      newConfig.k6Impl = (k6)config.get((GenericNodeRealizer.k6Class == null?(GenericNodeRealizer.k6Class = GenericNodeRealizer.loadClass("b.b.k6")):GenericNodeRealizer.k6Class));
      newConfig.cyImpl = (cy)config.get((GenericNodeRealizer.cyClass == null?(GenericNodeRealizer.cyClass = GenericNodeRealizer.loadClass("b.b.cy")):GenericNodeRealizer.cyClass));
      newConfig.eoImpl = (eo)config.get((GenericNodeRealizer.eoClass == null?(GenericNodeRealizer.eoClass = GenericNodeRealizer.loadClass("b.b.eo")):GenericNodeRealizer.eoClass));
      newConfig.gpImpl = (gp)config.get((GenericNodeRealizer.gpClass == null?(GenericNodeRealizer.gpClass = GenericNodeRealizer.loadClass("b.b.gp")):GenericNodeRealizer.gpClass));
      newConfig.cXImpl = (cX)config.get((GenericNodeRealizer.cXClass == null?(GenericNodeRealizer.cXClass = GenericNodeRealizer.loadClass("b.b.cX")):GenericNodeRealizer.cXClass));
      newConfig.e3Impl = (e3)config.get((GenericNodeRealizer.e3Class == null?(GenericNodeRealizer.e3Class = GenericNodeRealizer.loadClass("b.b.e3")):GenericNodeRealizer.e3Class));
      newConfig.clImpl = (cl)config.get((GenericNodeRealizer.clClass == null?(GenericNodeRealizer.clClass = GenericNodeRealizer.loadClass("b.b.cl")):GenericNodeRealizer.clClass));
      newConfig.gDImpl = (gD)config.get((GenericNodeRealizer.gDClass == null?(GenericNodeRealizer.gDClass = GenericNodeRealizer.loadClass("b.b.gD")):GenericNodeRealizer.gDClass));
      newConfig.azImpl = (b.b.a.az)config.get((GenericNodeRealizer.azClass == null?(GenericNodeRealizer.azClass = GenericNodeRealizer.loadClass("b.b.a.az")):GenericNodeRealizer.azClass));
      newConfig.elImpl = (el)config.get((GenericNodeRealizer.elClass == null?(GenericNodeRealizer.elClass = GenericNodeRealizer.loadClass("b.b.el")):GenericNodeRealizer.elClass));
      newConfig.eZImpl = (eZ)config.get((GenericNodeRealizer.eZClass == null?(GenericNodeRealizer.eZClass = GenericNodeRealizer.loadClass("b.b.eZ")):GenericNodeRealizer.eZClass));
      newConfig.jiImpl = (ji)config.get((GenericNodeRealizer.jiClass == null?(GenericNodeRealizer.jiClass = GenericNodeRealizer.loadClass("b.b.ji")):GenericNodeRealizer.jiClass));
      newConfig.fSImpl = (fS)config.get((GenericNodeRealizer.fSClass == null?(GenericNodeRealizer.fSClass = GenericNodeRealizer.loadClass("b.b.fS")):GenericNodeRealizer.fSClass));
      newConfig.c6Impl = (c6)config.get((GenericNodeRealizer.c6Class == null?(GenericNodeRealizer.c6Class = GenericNodeRealizer.loadClass("b.b.c6")):GenericNodeRealizer.c6Class));
      return newConfig;
   }
}

/*
 * Realizer slot of a GenericNodeRealizer configuration, keyed by this interface in the map given to
 * RealizerConfigRegistry.addConfig; no member is called on it.
 */
package b.b;

public interface dV {
}

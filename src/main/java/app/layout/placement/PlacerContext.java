/*
 * What LeftRightNodePlacer.createContext returns; no caller asks anything of it.
 */
package app.layout.placement;

public interface PlacerContext {
}

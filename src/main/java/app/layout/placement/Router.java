/*
 * What SimpleNodePlacer.createRouter returns; no caller asks anything of it.
 */
package app.layout.placement;

public interface Router {
}

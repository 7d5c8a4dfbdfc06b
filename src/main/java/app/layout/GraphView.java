/*
 * A graph as layout listeners are told of it; LayoutGraph implements it.
 */
package app.layout;

public interface GraphView {
}

/*
 * An edge as the spring LayoutGraph wraps it.
 */
package app.layout.spring;

public interface LayoutEdge {
}

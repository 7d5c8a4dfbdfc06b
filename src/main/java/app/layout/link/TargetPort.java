/*
 * The target end of a port link.
 */
package app.layout.link;

public interface TargetPort {
}

/*
 * The source end of a port link.
 */
package app.layout.link;

public interface SourcePort {
}

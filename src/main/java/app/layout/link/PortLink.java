/*
 * A link from a source port to a target port; a table cell is one (column to row).
 */
package app.layout.link;

public interface PortLink {
    SourcePort getSource();

    TargetPort getTarget();
}

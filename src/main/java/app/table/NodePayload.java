/*
 * Marks an event payload that carries node data; GraphEvent.isNodePayload recognises it.
 */
package app.table;

public interface NodePayload {
}

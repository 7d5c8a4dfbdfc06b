/*
 * A unit of route-building work queued in RouteBuilder.segments. Each poll of isComplete does what
 * work it can and answers whether the task has finished.
 */
package app.table;

interface SegmentTask
{

	boolean isComplete();
}

/*
 * A priority queue of routing nodes keyed by their offsets (see OffsetTracker).
 */
package app.layout.core;

interface NodeOffsetQueue {
}

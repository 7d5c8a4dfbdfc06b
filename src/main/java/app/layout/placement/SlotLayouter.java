/*
 * The owner type of NodeSlots.
 */
package app.layout.placement;

class SlotLayouter {
}

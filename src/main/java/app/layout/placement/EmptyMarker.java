package app.layout.placement;

/**
 * Marker type without any state.
 */
class EmptyMarker {
}

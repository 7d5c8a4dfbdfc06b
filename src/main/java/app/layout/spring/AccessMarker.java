/*
 * Marker type of the package-level GridForce constructor; its value is ignored.
 */
package app.layout.spring;

final class AccessMarker {
}

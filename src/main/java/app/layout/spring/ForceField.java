/*
 * Force field of a layout run; the context hands it out, but nothing reads it yet.
 */
package app.layout.spring;

class ForceField {
}

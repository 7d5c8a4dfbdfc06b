/*
 * Configuration handed out by a LayoutFactory; it has no settings yet.
 */
package app.layout.spring;

class ForceConfig {
}

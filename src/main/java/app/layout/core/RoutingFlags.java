/*
 * Run-time switch read by the routing loops; guard stays 0, so every loop runs to its end.
 */
package app.layout.core;

final class RoutingFlags {
    static final int guard = 0;
}

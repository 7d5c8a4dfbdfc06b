/*
 * A timer handle of a layout round; nothing reads it.
 */
package app.util;

public class Stopwatch {
}

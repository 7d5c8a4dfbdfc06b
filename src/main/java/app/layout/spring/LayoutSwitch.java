/*
 * Switch for the alternative force formulas; it is a constant false, so the regular formulas run.
 */
package app.layout.spring;

final class LayoutSwitch {
    public static final boolean active = false;
}

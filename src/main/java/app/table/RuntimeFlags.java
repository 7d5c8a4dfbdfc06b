/*
 * Run-time switches the painting and dispatch loops read; both are constantly off. The class is
 * also the type of the item a BoundsPainter paints.
 */
package app.table;

public class RuntimeFlags {
   public static final boolean singlePass = false;
   public static final boolean enabled = false;
}

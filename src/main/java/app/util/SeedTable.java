/*
 * Stand-in for the code's key-mixing helper for hidden values, under the name the tree placer
 * uses. Like HashChain it only mixes numbers; it decodes nothing.
 */
package app.util;

public class SeedTable extends app.table.HashChain {
}

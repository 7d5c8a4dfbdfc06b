/*
 * Stand-in for the code's key-mixing helper for hidden values, under the name the UUID registry
 * uses. Like HashChain it only mixes numbers; it decodes nothing.
 */
package app.table;

public class TableSource extends HashChain {
}

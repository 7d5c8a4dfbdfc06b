/*
 * Realizer slot applied to a GenericNodeRealizer when it is bound to a configuration, before the
 * realizer is updated and notified.
 */
package b.b;

public interface eZ {
   void apply(app.table.GenericNodeRealizer realizer);
}

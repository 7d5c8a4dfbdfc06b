/*
 * Declares no members, so its instances carry no state.
 */
package graphml.io.handlers;

class NoOpHandler
{
}

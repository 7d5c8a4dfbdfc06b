/*
 * Routing handler slot of a RoutingProfile, keyed by this interface in the handler map; no member
 * is called on it.
 */
package app.table;

public interface EdgeRouter
{
}

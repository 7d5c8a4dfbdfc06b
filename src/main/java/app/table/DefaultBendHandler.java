/*
 * The bend handler every profile gets from ConfigRegistry.getDefaultHandlers and the DEFAULT profile.
 */
package app.table;

class DefaultBendHandler implements BendHandler
{
}

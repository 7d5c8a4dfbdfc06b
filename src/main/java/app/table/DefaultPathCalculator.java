/*
 * The path calculator every profile gets from ConfigRegistry.getDefaultHandlers and the DEFAULT
 * profile.
 */
package app.table;

class DefaultPathCalculator implements PathCalculator
{
}

/*
 * Marker type of ConfigRegistry's access constructor. It is never instantiated; ProfileBinder passes
 * null to reach the registry's private constructor.
 */
package app.table;

final class ConfigRegistryAccess
{
	private ConfigRegistryAccess() {
	}
}

/*
 * Something that routes with a named profile. It creates the one shared ConfigRegistry, starts on
 * the registry's built-in DEFAULT profile and, after ConfigRegistry.bindProfile has moved it onto
 * another profile (attaching that profile's shape writer), is told to refresh.
 */
package app.table;

public abstract class ProfileBinder
{
	private static final ConfigRegistry registry = new ConfigRegistry((ConfigRegistryAccess)null);
	private RoutingProfile profile;

	public ProfileBinder() {
		profile = registry.getDefaultProfile();
	}

	public static ConfigRegistry getRegistry() {
		return registry;
	}

	static RoutingProfile getProfile(ProfileBinder binder) {
		return binder.profile;
	}

	static void setProfile(ProfileBinder binder, RoutingProfile p) {
		binder.profile = p;
	}

	/**
	 * Called once after the binder moved onto a new profile, so it can re-route with the new
	 * handlers.
	 */
	public abstract void refresh();
}

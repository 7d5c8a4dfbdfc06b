/*
 * Keeps named routing profiles, each built from a map of handler instances keyed by their
 * interface class, and hands individual handlers back by profile name and interface. createProfile
 * copies every recognised entry into a new RoutingProfile, and getProfileHandler reads them back.
 * bindProfile moves a ProfileBinder onto a stored profile. getDefaultHandlers supplies the two
 * handlers every profile must have. The built-in default profile is held apart from the named map,
 * so it never appears in getProfileNames and is never returned by getProfileHandler.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry
{
	private final RoutingProfile defaultProfile;
	/**
	 * Maps profile key to RoutingProfile; createProfile and removeProfile are the only writers
	 * shown.
	 */
	Map profiles;
	/**
	 * A read-only live view of the keys in profiles, so it follows later creates and removes
	 * without being rebuilt.
	 */
	Set profileNames;

	/**
	 * Returns a fresh mutable map holding exactly the two handlers that createProfile requires, so
	 * callers can add their own entries and pass the map straight in.
	 */
	public Map getDefaultHandlers() {
		Map registry = new HashMap();
		registry.put(BendHandler.class, new DefaultBendHandler());
		registry.put(PathCalculator.class, new DefaultPathCalculator());
		return registry;
	}

	/**
	 * Any handler type missing from the map is stored as null. A missing PathCalculator or
	 * BendHandler throws before the profile is stored, so no profile without them is ever
	 * registered. Reusing an existing key replaces that profile.
	 */
	public void createProfile(String key, Map handlerRegistry) {
		RoutingProfile profile = new RoutingProfile(key);
		profile.edgeRouter = (EdgeRouter)handlerRegistry.get(EdgeRouter.class);
		profile.nodeFilter = (NodeFilter)handlerRegistry.get(NodeFilter.class);
		profile.labelPlacer = (LabelPlacer)handlerRegistry.get(LabelPlacer.class);
		profile.shapeProvider = (ShapeProvider)handlerRegistry.get(ShapeProvider.class);
		profile.connectionStyle = (ConnectionStyle)handlerRegistry.get(ConnectionStyle.class);
		profile.pathCalculator = (PathCalculator)handlerRegistry.get(PathCalculator.class);
		profile.shapeChecker = (ShapeChecker)handlerRegistry.get(ShapeChecker.class);
		profile.endpointResolver = (EndpointResolver)handlerRegistry.get(EndpointResolver.class);
		profile.curveBuilder = (CurveBuilder)handlerRegistry.get(CurveBuilder.class);
		profile.obstacleChecker = (ObstacleChecker)handlerRegistry.get(ObstacleChecker.class);
		profile.bendHandler = (BendHandler)handlerRegistry.get(BendHandler.class);
		profile.spacer = (Spacer)handlerRegistry.get(Spacer.class);
		profile.gridSnapper = (GridSnapper)handlerRegistry.get(GridSnapper.class);
		profile.shapeWriter = (ShapeWriter)handlerRegistry.get(ShapeWriter.class);
		profile.lineSplitter = (LineSplitter)handlerRegistry.get(LineSplitter.class);
		profile.pathRecorder = (PathRecorder)handlerRegistry.get(PathRecorder.class);
		if (profile.pathCalculator == null) {
			throw new IllegalArgumentException("Need PathCalculator instance!");
		}
		if (profile.bendHandler == null) {
			throw new IllegalArgumentException("Need BendHandler instance!");
		}
		profiles.put(key, profile);
	}

	/**
	 * Matches the requested class by identity, so asking with a subclass or other class yields
	 * null, as does an unknown profile key or an optional handler never supplied.
	 */
	public Object getProfileHandler(String profileKey, Class componentType) {
		RoutingProfile profile = (RoutingProfile)profiles.get(profileKey);
		if (profile == null) {
			return null;
		}
		if (componentType == EdgeRouter.class) {
			return profile.edgeRouter;
		}
		if (componentType == NodeFilter.class) {
			return profile.nodeFilter;
		}
		if (componentType == LabelPlacer.class) {
			return profile.labelPlacer;
		}
		if (componentType == ShapeProvider.class) {
			return profile.shapeProvider;
		}
		if (componentType == ConnectionStyle.class) {
			return profile.connectionStyle;
		}
		if (componentType == PathCalculator.class) {
			return profile.pathCalculator;
		}
		if (componentType == ShapeChecker.class) {
			return profile.shapeChecker;
		}
		if (componentType == EndpointResolver.class) {
			return profile.endpointResolver;
		}
		if (componentType == CurveBuilder.class) {
			return profile.curveBuilder;
		}
		if (componentType == ObstacleChecker.class) {
			return profile.obstacleChecker;
		}
		if (componentType == BendHandler.class) {
			return profile.bendHandler;
		}
		if (componentType == Spacer.class) {
			return profile.spacer;
		}
		if (componentType == GridSnapper.class) {
			return profile.gridSnapper;
		}
		if (componentType == ShapeWriter.class) {
			return profile.shapeWriter;
		}
		if (componentType == LineSplitter.class) {
			return profile.lineSplitter;
		}
		if (componentType == PathRecorder.class) {
			return profile.pathRecorder;
		}
		return null;
	}

	RoutingProfile getDefaultProfile() {
		return defaultProfile;
	}

	/**
	 * Throws for an unknown key. If the binder already holds this exact profile, it returns early
	 * without reattaching or refreshing.
	 */
	public void bindProfile(ProfileBinder binder, String profileKey) {
		RoutingProfile targetProfile = (RoutingProfile)profiles.get(profileKey);
		if (targetProfile == null) {
			throw new IllegalArgumentException();
		}
		if (ProfileBinder.getProfile(binder) != targetProfile) {
			ProfileBinder.setProfile(binder, targetProfile);
			// The shape writer is optional, so it is attached only when the new profile has one,
			// before the binder refreshes.
			if (ProfileBinder.getProfile(binder).shapeWriter != null) {
				ProfileBinder.getProfile(binder).shapeWriter.attach(binder);
			}
		} else {
			return;
		}
		binder.refresh();
	}

	public Set getProfileNames() {
		return profileNames;
	}

	public void removeProfile(String key) {
		profiles.remove(key);
	}

	private ConfigRegistry() {
		defaultProfile = new RoutingProfile("DEFAULT");
		defaultProfile.bendHandler = new DefaultBendHandler();
		defaultProfile.pathCalculator = new DefaultPathCalculator();
		profiles = new HashMap();
		// Built once from the map's key set, so it stays in step with profiles for the registry's
		// lifetime.
		profileNames = Collections.unmodifiableSet(profiles.keySet());
	}

	/**
	 * Only delegates to the private constructor. The access argument is not otherwise used.
	 */
	ConfigRegistry(ConfigRegistryAccess access) {
		this();
	}

	private static final long seed = HashChain.link(2559795326167146374L, -6366209183236680078L, null).advance(108410066823761L);

}

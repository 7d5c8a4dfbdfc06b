/*
 * Registry rules the profile and realizer jobs rest on: binding a profile, refusing a profile
 * without a required handler or an unknown name, and refusing an unknown realizer configuration.
 */
package app.table;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/**
 * log records calls in order, letting the tests check that attach precedes refresh and how often
 * each runs.
 */
public class RegistriesTest {
	private final List log = new ArrayList();

	/**
	 * Each binder logs every refresh, which shows when binding a profile refreshes it.
	 */
	private ProfileBinder binder() {
		return new ProfileBinder() {
			public void refresh() {
				log.add("refresh");
			}
		};
	}

	@Test
	public void routingProfilesThroughProfileBinder() {
		// The tests leave the registry without their names: "ortho" is removed at the end and
		// "bad" is never created.
		ConfigRegistry reg = ProfileBinder.getRegistry();
		Map handlers = reg.getDefaultHandlers();
		ShapeWriter writer = new ShapeWriter() {
			public void attach(ProfileBinder b) {
				log.add("attach");
			}
		};
		handlers.put(ShapeWriter.class, writer);
		reg.createProfile("ortho", handlers);
		ProfileBinder b = binder();
		// A new binder starts on the default profile before any binding.
		assertSame(reg.getDefaultProfile(), ProfileBinder.getProfile(b));
		reg.bindProfile(b, "ortho");
		// The second bind of the same name adds nothing to the log, so only one attach and one
		// refresh appear.
		reg.bindProfile(b, "ortho");
		assertSame(reg.profiles.get("ortho"), ProfileBinder.getProfile(b));
		assertEquals(Arrays.asList("attach", "refresh"), log);
		assertSame(writer, reg.getProfileHandler("ortho", ShapeWriter.class));
		// BendHandler was not set by the test, yet the profile answers with a DefaultBendHandler
		// from the default handlers; EdgeRouter has none, so null.
		assertTrue(reg.getProfileHandler("ortho", BendHandler.class) instanceof DefaultBendHandler);
		assertNull(reg.getProfileHandler("ortho", EdgeRouter.class));
		assertTrue(reg.getProfileNames().contains("ortho"));
		reg.removeProfile("ortho");
		assertFalse(reg.getProfileNames().contains("ortho"));
	}

	@Test
	public void profileWithoutRequiredHandlerOrUnknownNameIsRefused() {
		ConfigRegistry reg = ProfileBinder.getRegistry();
		// Both PathCalculator and BendHandler are required; dropping either one refuses the
		// profile with a message naming that class.
		for (Class required : new Class[] {PathCalculator.class, BendHandler.class}) {
			Map handlers = reg.getDefaultHandlers();
			handlers.remove(required);
			try {
				reg.createProfile("bad", handlers);
				fail();
			} catch (IllegalArgumentException e) {
				assertEquals("Need " + required.getSimpleName() + " instance!", e.getMessage());
			}
		}
		assertFalse(reg.getProfileNames().contains("bad"));
		ProfileBinder b = binder();
		try {
			// An unknown profile name throws and the binder stays on its default profile.
			reg.bindProfile(b, "none");
			fail();
		} catch (IllegalArgumentException e) {
			assertSame(reg.getDefaultProfile(), ProfileBinder.getProfile(b));
		}
	}

	@Test
	public void unknownConfigurationIsRefusedWithItsName() {
		GenericNodeRealizer g = new GenericNodeRealizer();
		try {
			// An unknown configuration name is refused with a message that ends with the name in
			// quotes.
			GenericNodeRealizer.getRegistry().setRealizer(g, "zzz");
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().endsWith("does not exist: \"zzz\""));
		}
		// The failed call leaves the realizer on its "DEFAULT" configuration.
		assertEquals("DEFAULT", g.config.name);
	}
}

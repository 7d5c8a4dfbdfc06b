package app.table;

import static org.junit.Assert.*;

import b.b.eZ;
import b.b.fo;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RegistriesTest {
	private final List log = new ArrayList();

	private ProfileBinder binder() {
		return new ProfileBinder() {
			public void refresh() {
				log.add("refresh");
			}
		};
	}

	@Test
	public void routingProfilesThroughProfileBinder() {
		ConfigRegistry reg = ProfileBinder.getRegistry();
		Map handlers = reg.getDefaultHandlers();
		ShapeWriter writer = b -> log.add("attach");
		handlers.put(ShapeWriter.class, writer);
		reg.createProfile("ortho", handlers);
		ProfileBinder b = binder();
		assertEquals("DEFAULT", ProfileBinder.getProfile(b).name);
		reg.bindProfile(b, "ortho");
		reg.bindProfile(b, "ortho");
		assertEquals("ortho", ProfileBinder.getProfile(b).name);
		assertEquals(Arrays.asList("attach", "refresh"), log);
		assertSame(writer, reg.getProfileHandler("ortho", ShapeWriter.class));
		assertTrue(reg.getProfileHandler("ortho", BendHandler.class) instanceof DefaultBendHandler);
		assertNull(reg.getProfileHandler("ortho", EdgeRouter.class));
		assertTrue(reg.getProfileNames().contains("ortho"));
		reg.removeProfile("ortho");
		assertFalse(reg.getProfileNames().contains("ortho"));
	}

	@Test
	public void profileWithoutRequiredHandlerOrUnknownNameIsRefused() {
		ConfigRegistry reg = ProfileBinder.getRegistry();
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
			reg.bindProfile(b, "none");
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("DEFAULT", ProfileBinder.getProfile(b).name);
		}
	}

	@Test
	public void realizerConfigurationsThroughGenericNodeRealizer() {
		RealizerConfigRegistry reg = GenericNodeRealizer.getRegistry();
		fo slot = new fo() {};
		Map map = reg.createMap();
		map.put(fo.class, slot);
		map.put(eZ.class, (eZ) r -> log.add("apply " + r.configName));
		reg.addConfig("round", map);
		GenericNodeRealizer g = new GenericNodeRealizer();
		g.listeners.add((PropertyChangeListener) e -> log.add("notify " + e.getNewValue()));
		reg.setRealizer(g, "round");
		reg.setRealizer(g, "round");
		// applied once: the initializer still sees the old state, the listeners the new one
		assertEquals(Arrays.asList("apply DEFAULT", "notify round"), log);
		assertSame(slot, reg.getValue("round", fo.class));
		assertNull(reg.getValue("round", Object.class));
		assertTrue(reg.getConfigNames().contains("round"));
		reg.removeConfig("round");
		assertFalse(reg.getConfigNames().contains("round"));
	}

	@Test
	public void unknownConfigurationIsRefusedWithItsName() {
		GenericNodeRealizer g = new GenericNodeRealizer();
		try {
			GenericNodeRealizer.getRegistry().setRealizer(g, "zzz");
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().endsWith("does not exist: \"zzz\""));
		}
		assertEquals("DEFAULT", g.config.name);
	}
}

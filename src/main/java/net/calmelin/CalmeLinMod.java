/*
 * Mod entry point: the constructor attaches the entity-type and attachment-type deferred registers
 * to the mod event bus, so their entries are registered when the loader fires registration.
 */
package net.calmelin;

import net.calmelin.init.CalmeLinModEntities;
import net.calmelin.network.CalmeLinModVariables;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("golem_spawn_animation_copper")
public class CalmeLinMod {
	public static final String MODID = "golem_spawn_animation_copper";

	public CalmeLinMod(IEventBus modEventBus) {
		CalmeLinModEntities.REGISTRY.register(modEventBus);
		CalmeLinModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}
}

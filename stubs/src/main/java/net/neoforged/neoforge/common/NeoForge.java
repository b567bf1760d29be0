// Stand-in for NeoForge 21.1: only the members the mod, its example and its tests call.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
	/** The game bus, where game events such as block placements are posted. */
	public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}

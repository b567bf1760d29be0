// Stand-in for NeoForge 21.1: only the members the mod, its example and its tests call.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

/** Posted on the mod bus once the registries are filled, on both sides. */
public class FMLCommonSetupEvent extends Event {
}

// Stand-in for NeoForge 21.1: only the members the mod, its example and its tests call.
package net.neoforged.fml;

import java.util.Set;

/** The mods that are loaded; ModLoader sets it. */
public class ModList {
	static ModList current = new ModList(Set.of());
	private final Set<String> modIds;

	ModList(Set<String> modIds) {
		this.modIds = modIds;
	}

	public static ModList get() {
		return current;
	}

	public boolean isLoaded(String modId) {
		return modIds.contains(modId);
	}
}

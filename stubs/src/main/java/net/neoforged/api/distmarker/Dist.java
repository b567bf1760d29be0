// Stand-in for NeoForge 21.1: only the members the mod, its example and its tests call.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}

// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.network.syncher;

/** Names the type of a synched value; the stand-in syncs in memory, so it encodes nothing. */
public interface EntityDataSerializer<T> {
}

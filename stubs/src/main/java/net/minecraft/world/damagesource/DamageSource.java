// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.world.damagesource;

/** A cause of damage; the stand-in's damage has no type or attacker. */
public class DamageSource {
}

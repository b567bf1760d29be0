// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
	public static final Registry<Block> BLOCK = new Registry<>();
	public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
	public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();

	static {
		ResourceLocation copperBulbHit = ResourceLocation.withDefaultNamespace("block.copper_bulb.hit");
		// The only vanilla sound here; the game's registry holds every sound.
		SOUND_EVENT.register(copperBulbHit, SoundEvent.createVariableRangeEvent(copperBulbHit));
	}
}

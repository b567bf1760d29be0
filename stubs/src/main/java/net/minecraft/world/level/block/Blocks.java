// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
	public static final Block AIR = register("air", new Block());
	public static final Block STONE = register("stone", new Block());
	public static final Block PUMPKIN = register("pumpkin", new Block());
	public static final Block CARVED_PUMPKIN = register("carved_pumpkin", new HorizontalDirectionalBlock());
	public static final Block JACK_O_LANTERN = register("jack_o_lantern", new HorizontalDirectionalBlock());
	/**
	 * Plain Block with one state, without the six-way FACING of the game's lightning rod.
	 */
	public static final Block LIGHTNING_ROD = register("lightning_rod", new Block());
	/**
	 * Copper blocks here never weather, unlike the game's.
	 */
	public static final Block COPPER_BLOCK = register("copper_block", new Block());
	public static final Block EXPOSED_COPPER = register("exposed_copper", new Block());
	public static final Block WEATHERED_COPPER = register("weathered_copper", new Block());
	public static final Block OXIDIZED_COPPER = register("oxidized_copper", new Block());
	public static final Block WAXED_COPPER_BLOCK = register("waxed_copper_block", new Block());
	public static final Block WAXED_EXPOSED_COPPER = register("waxed_exposed_copper", new Block());
	public static final Block WAXED_WEATHERED_COPPER = register("waxed_weathered_copper", new Block());
	public static final Block WAXED_OXIDIZED_COPPER = register("waxed_oxidized_copper", new Block());

	private static Block register(String id, Block block) {
		return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(id), block);
	}
}

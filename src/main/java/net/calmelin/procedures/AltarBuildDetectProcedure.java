/*
 * Watches block placements for a finished altar build, with the rule picked by
 * CalmeLinModVariables.copperGolemType. In "vanilla" mode the placed block must be a pumpkin with
 * copper directly under it. In friendsandfoes mode it must be the keyword block on a pumpkin on
 * copper. A match hands the placed position, a friendsandfoes flag and the copper position to
 * AltarSpawningPrepareProcedure; any other golem type does nothing.
 */
package net.calmelin.procedures;

import net.calmelin.network.CalmeLinModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * The build trigger. For vanilla golems a carved pumpkin or jack o'lantern placed on a copper block;
 * for friendsandfoes golems the final block (a lightning rod) placed on such a pumpkin on copper.
 */
@EventBusSubscriber
public class AltarBuildDetectProcedure {
	@SubscribeEvent
	public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
		// Block coordinates are passed as doubles, and BlockPos.containing floors them back to the
		// same block.
		execute(event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ());
	}

	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (CalmeLinModVariables.copperGolemType.equals("vanilla")) {
			if (isPumpkin(world.getBlockState(BlockPos.containing(x, y, z)).getBlock()) && isCopper(world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock())) {
				// Example: a jack o'lantern placed at y 65 on copper at y 64 passes false and
				// copper y 64.
				AltarSpawningPrepareProcedure.execute(world, x, y, z, false, x, y - 1, z);
			}
		} else if (CalmeLinModVariables.copperGolemType.equals(CalmeLinModVariables.friendsAndFoesModId)) {
			// The final block matches by registry key substring, so any block whose key contains
			// the keyword counts; the tests use minecraft:lightning_rod. Placing the pumpkin first
			// matches neither branch in this mode.
			if (BuiltInRegistries.BLOCK.getKey(world.getBlockState(BlockPos.containing(x, y, z)).getBlock()).toString().contains(CalmeLinModVariables.friendsAndFoesCopperAltarFinalBlockKeyWord)
					&& isPumpkin(world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock()) && isCopper(world.getBlockState(BlockPos.containing(x, y - 2, z)).getBlock())) {
				// Example: rod at y 72, pumpkin at 71 and copper at 70, so true and copper y 70
				// are passed.
				AltarSpawningPrepareProcedure.execute(world, x, y, z, true, x, y - 2, z);
			}
		}
	}

	private static boolean isPumpkin(Block block) {
		// Only carved pumpkins and jack o'lanterns count; a plain pumpkin fails.
		return block == Blocks.CARVED_PUMPKIN || block == Blocks.JACK_O_LANTERN;
	}

	private static boolean isCopper(Block block) {
		// Accepts the four oxidation stages, waxed or not, eight blocks in all; cut copper and
		// other copper shapes fail.
		return block == Blocks.COPPER_BLOCK || block == Blocks.EXPOSED_COPPER || block == Blocks.WEATHERED_COPPER || block == Blocks.OXIDIZED_COPPER || block == Blocks.WAXED_COPPER_BLOCK
				|| block == Blocks.WAXED_EXPOSED_COPPER || block == Blocks.WAXED_WEATHERED_COPPER || block == Blocks.WAXED_OXIDIZED_COPPER;
	}
}

/*
 * Fires one level event at the given block, using as its data the block-state id of the copper
 * variant that matches the copper state tag.
 */
package net.calmelin.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class CopperBreakEffectPlayerProcedure {

	public static void execute(LevelAccessor world, double blockX, double blockY, double blockZ, String tagValue) {
		// A null tag fires nothing.
		if (tagValue == null)
			return;

		// Each state is matched in both encodings; for example "weathered" with quotes and 2 both
		// pick weathered copper.
		if (tagValue.equals("\"unaffected\"") || tagValue.equals("0")) {
			world.levelEvent(2001, BlockPos.containing(blockX, blockY, blockZ), Block.getId(Blocks.COPPER_BLOCK.defaultBlockState()));
		} else if (tagValue.equals("\"exposed\"") || tagValue.equals("1")) {
			world.levelEvent(2001, BlockPos.containing(blockX, blockY, blockZ), Block.getId(Blocks.EXPOSED_COPPER.defaultBlockState()));
		} else if (tagValue.equals("\"weathered\"") || tagValue.equals("2")) {
			world.levelEvent(2001, BlockPos.containing(blockX, blockY, blockZ), Block.getId(Blocks.WEATHERED_COPPER.defaultBlockState()));
		} else if (tagValue.equals("\"oxidized\"") || tagValue.equals("3")) {
			world.levelEvent(2001, BlockPos.containing(blockX, blockY, blockZ), Block.getId(Blocks.OXIDIZED_COPPER.defaultBlockState()));
		} else {
			// Any other value, such as the text null or an empty string, falls back to waxed
			// exposed copper.
			world.levelEvent(2001, BlockPos.containing(blockX, blockY, blockZ), Block.getId(Blocks.WAXED_EXPOSED_COPPER.defaultBlockState()));
		}
	}

}

// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	/** Every state of every block, numbered in the order the blocks were made: air is 0. */
	private static final List<BlockState> BLOCK_STATE_REGISTRY = new ArrayList<>();
	private final List<BlockState> states = new ArrayList<>();

	public Block() {
		this((Direction) null);
	}

	/** One state per facing; the first is the default. A null facing makes a block without FACING. */
	protected Block(Direction... facings) {
		for (Direction facing : facings)
			states.add(new BlockState(this, facing, states));
		BLOCK_STATE_REGISTRY.addAll(states);
	}

	public final BlockState defaultBlockState() {
		return states.get(0);
	}

	public static int getId(BlockState state) {
		return state == null ? 0 : Math.max(BLOCK_STATE_REGISTRY.indexOf(state), 0);
	}
}

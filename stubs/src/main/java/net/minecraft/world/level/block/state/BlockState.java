// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.world.level.block.state;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.properties.Property;

/** One state of a block. The only property the stand-in knows is the horizontal FACING. */
public class BlockState {
	private final Block block;
	private final Direction facing;
	private final List<BlockState> blockStates;

	public BlockState(Block block, Direction facing, List<BlockState> blockStates) {
		this.block = block;
		this.facing = facing;
		this.blockStates = blockStates;
	}

	public Block getBlock() {
		return block;
	}

	public boolean hasProperty(Property<?> property) {
		// False for all but FACING, whatever properties the game's block would have.
		return property == HorizontalDirectionalBlock.FACING && facing != null;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		if (!hasProperty(property))
			throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + this);
		return (T) facing;
	}

	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		if (!hasProperty(property))
			throw new IllegalArgumentException("Cannot set property " + property.getName() + " as it does not exist in " + this);
		return blockStates.stream().filter(state -> state.facing == value).findFirst().orElseThrow();
	}

	/**
	 * Prints the registry id without the Block{} wrapper the game puts around it.
	 */
	@Override
	public String toString() {
		return BuiltInRegistries.BLOCK.getKey(block) + (facing == null ? "" : "[facing=" + facing.getName() + "]");
	}
}

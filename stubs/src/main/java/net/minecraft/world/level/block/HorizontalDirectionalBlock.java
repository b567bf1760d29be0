// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

/** A block that faces one of the four horizontal directions, north by default. Concrete here; abstract in the game. */
public class HorizontalDirectionalBlock extends Block {
	public static final Property<Direction> FACING = new Property<>("facing");

	public HorizontalDirectionalBlock() {
		super(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
	}
}

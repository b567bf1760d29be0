// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.core;

public enum Direction {
	DOWN("down", -1), UP("up", -1), NORTH("north", 2), SOUTH("south", 0), WEST("west", 1), EAST("east", 3);

	private final String name;
	/** Horizontal index, as the game counts it from south clockwise; -1 for up and down. */
	private final int data2d;

	Direction(String name, int data2d) {
		this.name = name;
		this.data2d = data2d;
	}

	public String getName() {
		return name;
	}

	public Direction getOpposite() {
		return switch (this) {
			case DOWN -> UP;
			case UP -> DOWN;
			case NORTH -> SOUTH;
			case SOUTH -> NORTH;
			case WEST -> EAST;
			case EAST -> WEST;
		};
	}

	/** The yaw that looks this way: south 0, west 90, north 180, east 270. */
	public float toYRot() {
		return (float) ((data2d & 3) * 90);
	}

	/** The horizontal direction nearest to a yaw. */
	public static Direction fromYRot(double yRot) {
		int index = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
		for (Direction direction : values())
			if (direction.data2d == index)
				return direction;
		throw new IllegalStateException();
	}
}

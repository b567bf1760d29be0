package net.calmelin.procedures;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class AltarRotationDetectProcedure {
	/**
	 * The altar faces the nearest player, as a pumpkin placed by that player would: a player facing
	 * north gives "z", south "minz", west "x", east "minx". With no player it gives "".
	 */
	public static String execute(LevelAccessor world, double x, double y, double z) {
		Entity entity = world.getNearestPlayer(x, y, z, -1, false);
		if (entity == null)
			return "";
		if ((entity.getDirection()) == Direction.NORTH) {
			return "z";
		} else if ((entity.getDirection()) == Direction.SOUTH) {
			return "minz";
		} else if ((entity.getDirection()) == Direction.WEST) {
			return "x";
		} else if ((entity.getDirection()) == Direction.EAST) {
			return "minx";
		}
		return "";
	}
}

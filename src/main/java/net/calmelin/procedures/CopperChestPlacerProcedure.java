/*
 * Places a copper chest by running a setblock command from a silent server command source at the
 * given position. The block id is built from the waxed flag, the copper state and an optional
 * facing.
 */
package net.calmelin.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CopperChestPlacerProcedure {

	public static void execute(LevelAccessor world, double posX, double posY, double posZ, String copperState) {
		// Shorthand with no facing and no wax, which gives a setblock with no block state suffix.
		execute(world, posX, posY, posZ, copperState, "", false);
	}

	public static void execute(LevelAccessor world, double posX, double posY, double posZ, String copperState, String facing, boolean waxed) {
		if (copperState == null)
			return;

		String copperStateString = "";

		// An unrecognised state leaves the prefix empty, the same as unaffected, so the id is
		// plain copper_chest.
		if (copperState.equals("\"unaffected\"") || copperState.equals("0")) {
			copperStateString = "";
		} else if (copperState.equals("\"exposed\"") || copperState.equals("1")) {
			copperStateString = "exposed_";
		} else if (copperState.equals("\"weathered\"") || copperState.equals("2")) {
			copperStateString = "weathered_";
		} else if (copperState.equals("\"oxidized\"") || copperState.equals("3")) {
			copperStateString = "oxidized_";
		}

		// Coordinates are floored, so -0.5 becomes -1. For example, state 2, facing east and waxed
		// true at 3, 64, -0.5 give setblock 3 64 -1
		// minecraft:waxed_weathered_copper_chest[facing=east]. The command runs at permission
		// level 4 and only on a server level.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL, new Vec3(posX, posY, posZ), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
					"setblock " + (int) Math.floor(posX) + " " + (int) Math.floor(posY) + " " + (int) Math.floor(posZ) + " minecraft:" + (waxed ? "waxed_" : "") + copperStateString + "copper_chest"
							+ (facing != null && !facing.isEmpty() ? "[facing=" + facing + "]" : ""));
	}

}

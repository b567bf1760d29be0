/*
 * Maps a block registry id to a copper state string whose form depends on the golem mode held in
 * CalmeLinModVariables.copperGolemType.
 */
package net.calmelin.procedures;

import net.calmelin.network.CalmeLinModVariables;

public class CopperStateGetterProcedure {

	public static String execute(String blockRegistryName) {
		if (blockRegistryName == null)
			return "";

		// Checks run in the order exposed, weathered, oxidized, and any other id, plain copper
		// included, counts as unaffected. For example, minecraft:waxed_weathered_copper gives
		// "weathered" (quotes included) in vanilla mode, or 2 in the other mode.
		if (blockRegistryName.contains("exposed")) {
			if (CalmeLinModVariables.copperGolemType.equals("vanilla")) {
				return "\"exposed\"";
			} else if (CalmeLinModVariables.copperGolemType.equals(CalmeLinModVariables.friendsAndFoesModId)) {
				return "1";
			}
		} else if (blockRegistryName.contains("weathered")) {
			if (CalmeLinModVariables.copperGolemType.equals("vanilla")) {
				return "\"weathered\"";
			} else if (CalmeLinModVariables.copperGolemType.equals(CalmeLinModVariables.friendsAndFoesModId)) {
				return "2";
			}
		} else if (blockRegistryName.contains("oxidized")) {
			if (CalmeLinModVariables.copperGolemType.equals("vanilla")) {
				return "\"oxidized\"";
			} else if (CalmeLinModVariables.copperGolemType.equals(CalmeLinModVariables.friendsAndFoesModId)) {
				return "3";
			}
		} else {
			if (CalmeLinModVariables.copperGolemType.equals("vanilla")) {
				return "\"unaffected\"";
			} else if (CalmeLinModVariables.copperGolemType.equals(CalmeLinModVariables.friendsAndFoesModId)) {
				return "0";
			}
		}

		// Reached only when the mode is neither vanilla nor the other mod id. The result is the
		// four-letter text null, not a null reference.
		return "null";
	}

}

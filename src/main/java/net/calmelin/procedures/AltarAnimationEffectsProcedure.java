/*
 * Copies an altar's target copper block position and oxidation value into the entity's persistent
 * data. It also stores the golem spawn height, mob id and tag name for the active golem source.
 * The tick procedure reads all of these keys when the animation ends.
 */
package net.calmelin.procedures;

import net.calmelin.network.CalmeLinModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class AltarAnimationEffectsProcedure {
	public static void execute(LevelAccessor world, Entity altar, double copperBlockX, double copperBlockY, double copperBlockZ, String tagValue) {
		if (altar == null || tagValue == null)
			return;
		String mobRegistryName = "";
		String tagName = "";
		double golemSpawnY = 0;

		// The vanilla golem spawns one block above the copper block, the Friends and Foes golem at
		// its own Y. If copperGolemType matches neither, the id and tag name stay empty and
		// golemSpawnY stays 0.
		if (CalmeLinModVariables.copperGolemType.equals("vanilla")) {
			mobRegistryName = "minecraft:copper_golem";
			tagName = "weather_state";
			golemSpawnY = copperBlockY + 1;
		} else if (CalmeLinModVariables.copperGolemType.equals(CalmeLinModVariables.friendsAndFoesModId)) {
			mobRegistryName = "friendsandfoes:copper_golem";
			tagName = "OxidationLevel";
			golemSpawnY = copperBlockY;
		}

		altar.getPersistentData().putDouble("copperBlockX", copperBlockX);
		altar.getPersistentData().putDouble("copperBlockY", copperBlockY);
		altar.getPersistentData().putDouble("copperBlockZ", copperBlockZ);
		altar.getPersistentData().putDouble("golemSpawnY", golemSpawnY);
		// The tag value is stored as given; the tick procedure accepts both quoted names and
		// digits.
		altar.getPersistentData().putString("tagValue", tagValue);
		altar.getPersistentData().putString("mobRegistryName", mobRegistryName);
		altar.getPersistentData().putString("tagName", tagName);
	}
}

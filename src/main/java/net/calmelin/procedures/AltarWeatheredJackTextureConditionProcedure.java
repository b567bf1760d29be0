/*
 * Tests whether an altar entity holds a jack pumpkin and weathered copper, using the synced data
 * of whichever of the four altar classes the entity is.
 */
package net.calmelin.procedures;

import net.calmelin.entity.AltarMinXEntity;
import net.calmelin.entity.AltarMinZEntity;
import net.calmelin.entity.AltarXEntity;
import net.calmelin.entity.AltarZEntity;
import net.minecraft.world.entity.Entity;

public class AltarWeatheredJackTextureConditionProcedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;

		String pum = "";
		String copperState = "";

		// Any other entity class keeps both strings empty, so the result is false.
		if (entity instanceof AltarZEntity) {
			copperState = entity instanceof AltarZEntity _datEntS ? _datEntS.getEntityData().get(AltarZEntity.DATA_copperState) : "";
			pum = entity instanceof AltarZEntity _datEntS ? _datEntS.getEntityData().get(AltarZEntity.DATA_pum) : "";
		} else if (entity instanceof AltarMinZEntity) {
			copperState = entity instanceof AltarMinZEntity _datEntS ? _datEntS.getEntityData().get(AltarMinZEntity.DATA_copperState) : "";
			pum = entity instanceof AltarMinZEntity _datEntS ? _datEntS.getEntityData().get(AltarMinZEntity.DATA_pum) : "";
		} else if (entity instanceof AltarXEntity) {
			copperState = entity instanceof AltarXEntity _datEntS ? _datEntS.getEntityData().get(AltarXEntity.DATA_copperState) : "";
			pum = entity instanceof AltarXEntity _datEntS ? _datEntS.getEntityData().get(AltarXEntity.DATA_pum) : "";
		} else if (entity instanceof AltarMinXEntity) {
			copperState = entity instanceof AltarMinXEntity _datEntS ? _datEntS.getEntityData().get(AltarMinXEntity.DATA_copperState) : "";
			pum = entity instanceof AltarMinXEntity _datEntS ? _datEntS.getEntityData().get(AltarMinXEntity.DATA_pum) : "";
		}

		// Weathered matches in both encodings, so pum jack with copperState "weathered" (quotes
		// included) or 2 returns true.
		return pum.equals("jack") && (copperState.equals("\"weathered\"") || copperState.equals("2"));
	}

}

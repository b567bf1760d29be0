/*
 * Decides whether an altar entity shows its exposed jack texture. It reads the synced copperState
 * and pum strings from whichever of the four altar classes the entity belongs to. It returns true
 * only when pum is "jack" and the state is exposed, in either of two forms.
 */
package net.calmelin.procedures;

import net.calmelin.entity.AltarMinXEntity;
import net.calmelin.entity.AltarMinZEntity;
import net.calmelin.entity.AltarXEntity;
import net.calmelin.entity.AltarZEntity;
import net.minecraft.world.entity.Entity;

public class AltarExposedJackTextureConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String pum = "";
		String copperState = "";
		// Each branch reads the same two keys from its own class; any other entity leaves both
		// strings empty, giving false.
		if (entity instanceof AltarZEntity) {
			copperState = (entity instanceof AltarZEntity _datEntS ? _datEntS.getEntityData().get(AltarZEntity.DATA_copperState) : "");
			pum = (entity instanceof AltarZEntity _datEntS ? _datEntS.getEntityData().get(AltarZEntity.DATA_pum) : "");
		} else if (entity instanceof AltarMinZEntity) {
			copperState = (entity instanceof AltarMinZEntity _datEntS ? _datEntS.getEntityData().get(AltarMinZEntity.DATA_copperState) : "");
			pum = (entity instanceof AltarMinZEntity _datEntS ? _datEntS.getEntityData().get(AltarMinZEntity.DATA_pum) : "");
		} else if (entity instanceof AltarXEntity) {
			copperState = (entity instanceof AltarXEntity _datEntS ? _datEntS.getEntityData().get(AltarXEntity.DATA_copperState) : "");
			pum = (entity instanceof AltarXEntity _datEntS ? _datEntS.getEntityData().get(AltarXEntity.DATA_pum) : "");
		} else if (entity instanceof AltarMinXEntity) {
			copperState = (entity instanceof AltarMinXEntity _datEntS ? _datEntS.getEntityData().get(AltarMinXEntity.DATA_copperState) : "");
			pum = (entity instanceof AltarMinXEntity _datEntS ? _datEntS.getEntityData().get(AltarMinXEntity.DATA_pum) : "");
		}
		// The state may be the word exposed wrapped in literal double quotes, or the digit 1; for
		// example "jack" with "2" gives false.
		if (pum.equals("jack") && (copperState.equals("\"exposed\"") || copperState.equals("1"))) {
			return true;
		}
		return false;
	}
}

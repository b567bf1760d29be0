/*
 * Tests whether an altar entity holds a jack pumpkin and unaffected copper, reading both values
 * from the synced data of whichever of the four altar classes the entity is.
 */
package net.calmelin.procedures;

import net.calmelin.entity.AltarMinXEntity;
import net.calmelin.entity.AltarMinZEntity;
import net.calmelin.entity.AltarXEntity;
import net.calmelin.entity.AltarZEntity;
import net.minecraft.world.entity.Entity;

public class AltarUnaffectedJackTextureConditionProcedure {

    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;

        String pum = "";
        String copperState = "";

        // An entity of any other class keeps both strings empty, so the test below returns false.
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

        // Both copper encodings are accepted: the quoted name from vanilla mode and the digit from
        // the other mode. So pum jack with copperState 0 returns true, while pum normal with the
        // same state returns false.
        return pum.equals("jack") && (copperState.equals("\"unaffected\"") || copperState.equals("0"));
    }

}

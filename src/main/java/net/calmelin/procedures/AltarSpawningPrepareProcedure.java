/*
 * Turns a copper block with a pumpkin on top into an altar entity. It first reads the copper block
 * and the block above it. From them it derives the chest facing, the waxed flag, the pumpkin kind
 * and the copper state. It then clears both blocks and spawns one of four altar types, chosen by
 * the string AltarRotationDetectProcedure returns. The nearest tagged altar around the copper
 * block's centre gets the copper state and pumpkin kind as synced data, is passed to
 * AltarAnimationEffectsProcedure, and gets the chest facing and waxed flag in its persistent data.
 */
package net.calmelin.procedures;

import java.util.Comparator;
import java.util.List;

import net.calmelin.entity.AltarMinXEntity;
import net.calmelin.entity.AltarMinZEntity;
import net.calmelin.entity.AltarXEntity;
import net.calmelin.entity.AltarZEntity;
import net.calmelin.init.CalmeLinModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AltarSpawningPrepareProcedure {

    /**
     * x, y and z only feed the rotation check; every block read, block change, spawn and search
     * uses the copperBlock coordinates, with the pumpkin expected one block above the copper.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, boolean isFriendsAndFoes, double copperBlockX, double copperBlockY, double copperBlockZ) {
        String dir = "";
        String copperRegistryName = "";
        String copperState = "";
        String pumpkinRegistryName = "";
        String pumpkinTagValue = "";
        String chestFacing = "north";
        boolean chestWaxed = false;

        // With the flag set, the block two above the copper is removed first, and false means it
        // drops nothing.
        if (isFriendsAndFoes) {
            world.destroyBlock(BlockPos.containing(copperBlockX, copperBlockY + 2, copperBlockZ), false);
        }

        // Registry names come back as namespace:path text, so the substring checks below work on
        // the full id. Both reads must happen before the blocks are set to air further down, or
        // they would only see air.
        copperRegistryName = BuiltInRegistries.BLOCK.getKey(world.getBlockState(BlockPos.containing(copperBlockX, copperBlockY, copperBlockZ)).getBlock()).toString();
        pumpkinRegistryName = BuiltInRegistries.BLOCK.getKey(world.getBlockState(BlockPos.containing(copperBlockX, copperBlockY + 1, copperBlockZ)).getBlock()).toString();

        // Capture pumpkin orientation from block state BEFORE any changes
        BlockState pumpkinState = world.getBlockState(BlockPos.containing(copperBlockX, copperBlockY + 1, copperBlockZ));
        // A block without a horizontal FACING property leaves chestFacing at north.
        if (pumpkinState.hasProperty(HorizontalDirectionalBlock.FACING)) {
            chestFacing = pumpkinState.getValue(HorizontalDirectionalBlock.FACING).getName();
        }

        // Any copper id containing waxed counts as waxed. Any upper block whose id contains jack
        // becomes jack, and every other block becomes normal, whether it is a pumpkin or not.
        chestWaxed = copperRegistryName.contains("waxed");
        if (pumpkinRegistryName.contains("jack")) {
            pumpkinTagValue = "jack";
        } else {
            pumpkinTagValue = "normal";
        }

        // Destroy blocks immediately
        world.setBlock(BlockPos.containing(copperBlockX, copperBlockY, copperBlockZ), Blocks.AIR.defaultBlockState(), 3);
        world.setBlock(BlockPos.containing(copperBlockX, copperBlockY + 1, copperBlockZ), Blocks.AIR.defaultBlockState(), 3);

        // copperState is a quoted name such as "weathered", quotes included, in vanilla mode, a
        // digit in the other mode, or the text null otherwise; the condition procedures compare
        // against exactly these forms.
        dir = AltarRotationDetectProcedure.execute(world, x, y, z);
        copperState = CopperStateGetterProcedure.execute(copperRegistryName);

        // Each branch spawns at the copper block's position and only on a server level; on any
        // other accessor nothing spawns, though the search below still runs.
        if (dir.equals("z")) {
            // Spawn altar directly using spawn()
            if (world instanceof ServerLevel _level) {
                Entity entityToSpawn = CalmeLinModEntities.ALTAR_Z.get().spawn(_level, BlockPos.containing(copperBlockX, copperBlockY, copperBlockZ),
                        MobSpawnType.MOB_SUMMONED);
                if (entityToSpawn != null) {
                    // spawn can return null, so velocity is cleared only on an entity that
                    // actually exists.
                    entityToSpawn.setDeltaMovement(0, 0, 0);
                }
            }
        } else if (dir.equals("minz")) {
            // Spawn altar directly using spawn()
            if (world instanceof ServerLevel _level) {
                Entity entityToSpawn = CalmeLinModEntities.ALTAR_MIN_Z.get().spawn(_level, BlockPos.containing(copperBlockX, copperBlockY, copperBlockZ),
                        MobSpawnType.MOB_SUMMONED);
                if (entityToSpawn != null) {
                    entityToSpawn.setDeltaMovement(0, 0, 0);
                }
            }
        } else if (dir.equals("x")) {
            // Spawn altar directly using spawn()
            if (world instanceof ServerLevel _level) {
                Entity entityToSpawn = CalmeLinModEntities.ALTAR_X.get().spawn(_level, BlockPos.containing(copperBlockX, copperBlockY, copperBlockZ),
                        MobSpawnType.MOB_SUMMONED);
                if (entityToSpawn != null) {
                    entityToSpawn.setDeltaMovement(0, 0, 0);
                }
            }
        } else if (dir.equals("minx")) {
            // Spawn altar directly using spawn()
            if (world instanceof ServerLevel _level) {
                Entity entityToSpawn = CalmeLinModEntities.ALTAR_MIN_X.get().spawn(_level, BlockPos.containing(copperBlockX, copperBlockY, copperBlockZ),
                        MobSpawnType.MOB_SUMMONED);
                if (entityToSpawn != null) {
                    entityToSpawn.setDeltaMovement(0, 0, 0);
                }
            }
        } else {
            // Default to altar_z
            if (world instanceof ServerLevel _level) {
                Entity entityToSpawn = CalmeLinModEntities.ALTAR_Z.get().spawn(_level, BlockPos.containing(copperBlockX, copperBlockY, copperBlockZ),
                        MobSpawnType.MOB_SUMMONED);
                if (entityToSpawn != null) {
                    entityToSpawn.setDeltaMovement(0, 0, 0);
                }
            }
        }

        // Find the spawned altar and set its data
        Entity spawnedAltar = null;
        // The search box is a 1x1x1 cube around the block centre, where spawn() puts the altar, so
        // an altar on a neighbouring block is neither inside it nor as near. For example,
        // copperBlockX 10 covers 10 to 11.
        Vec3 _center = new Vec3(copperBlockX + 0.5, copperBlockY, copperBlockZ + 0.5);
        // Candidates are sorted by squared distance to the centre, so the altar just spawned is
        // met before any entity farther away in the box.
        for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream()
                .sorted(Comparator.comparingDouble(entcnd -> entcnd.distanceToSqr(_center)))
                .toList()) {
            // Only entity types in the altars tag count, and the tag key is created again for each
            // candidate.
            if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("golem_spawn_animation_copper:altars")))) {
                if (entityiterator instanceof AltarZEntity) {
                    if (entityiterator instanceof AltarZEntity _datEntSetS)
                        _datEntSetS.getEntityData().set(AltarZEntity.DATA_copperState, copperState);
                    if (entityiterator instanceof AltarZEntity _datEntSetS)
                        _datEntSetS.getEntityData().set(AltarZEntity.DATA_pum, pumpkinTagValue);
                    spawnedAltar = entityiterator;
                } else if (entityiterator instanceof AltarMinZEntity) {
                    if (entityiterator instanceof AltarMinZEntity _datEntSetS)
                        _datEntSetS.getEntityData().set(AltarMinZEntity.DATA_copperState, copperState);
                    if (entityiterator instanceof AltarMinZEntity _datEntSetS)
                        _datEntSetS.getEntityData().set(AltarMinZEntity.DATA_pum, pumpkinTagValue);
                    spawnedAltar = entityiterator;
                } else if (entityiterator instanceof AltarXEntity) {
                    if (entityiterator instanceof AltarXEntity _datEntSetS)
                        _datEntSetS.getEntityData().set(AltarXEntity.DATA_copperState, copperState);
                    if (entityiterator instanceof AltarXEntity _datEntSetS)
                        _datEntSetS.getEntityData().set(AltarXEntity.DATA_pum, pumpkinTagValue);
                    spawnedAltar = entityiterator;
                } else if (entityiterator instanceof AltarMinXEntity) {
                    if (entityiterator instanceof AltarMinXEntity _datEntSetS)
                        _datEntSetS.getEntityData().set(AltarMinXEntity.DATA_copperState, copperState);
                    if (entityiterator instanceof AltarMinXEntity _datEntSetS)
                        _datEntSetS.getEntityData().set(AltarMinXEntity.DATA_pum, pumpkinTagValue);
                    spawnedAltar = entityiterator;
                }
                // The loop ends at the first tagged entity. If that entity is none of the four
                // altar classes, spawnedAltar stays null and the steps below are skipped.
                break;
            }
        }

        // Play animation effects and store chest data in entity NBT
        if (spawnedAltar != null) {
            // Runs only when an altar was found, so no effects play when nothing spawned or
            // nothing matched.
            AltarAnimationEffectsProcedure.execute(world, spawnedAltar, copperBlockX, copperBlockY, copperBlockZ, copperState);

            // Store chest facing and waxed state in entity's persistent data
            spawnedAltar.getPersistentData().putString("chestFacing", chestFacing);
            spawnedAltar.getPersistentData().putBoolean("chestWaxed", chestWaxed);
        }
    }
}

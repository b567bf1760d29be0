/*
 * Runs per tick for an altar entity and, once its persistent timer reaches the configured
 * duration, finishes the animation. The server removes the entity, then break effects play for a
 * pumpkin above the stored copper block and for copper matching the stored oxidation value. The
 * golem is summoned by command, a copper chest may be placed, and a copper bulb sound plays. Every
 * position and golem detail comes from keys written by AltarAnimationEffectsProcedure, so those
 * keys read as zero or empty if it has not run first.
 */
package net.calmelin.procedures;

import net.calmelin.network.CalmeLinModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class AltarOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A missing timer reads as 0, so the first call stores 1.
		entity.getPersistentData().putDouble("timer", (entity.getPersistentData().getDouble("timer") + 1));
		// The timer is never reset, so on a side where the entity still exists this block runs
		// again on every later call.
		if (entity.getPersistentData().getDouble("timer") >= CalmeLinModVariables.copperAltarAnimationDuration) {
			// Only the server removes the entity; the steps below still run on both sides from
			// data already stored on it.
			if (!entity.level().isClientSide())
				entity.discard();
			// Level event 2001 plays the break particles and sound for the given block state, here
			// a pumpkin one block above the copper block.
			world.levelEvent(2001, BlockPos.containing(entity.getPersistentData().getDouble("copperBlockX"), (entity.getPersistentData().getDouble("copperBlockY") + 1), entity.getPersistentData().getDouble("copperBlockZ")),
					Block.getId(Blocks.PUMPKIN.defaultBlockState()));
			// The tag value is matched as a quoted name or a digit: unaffected or 0 gives plain
			// copper, exposed or 1, weathered or 2, oxidized or 3. Any other value, including
			// empty, falls through to waxed exposed copper.
			if (!(entity.getPersistentData().getString("tagValue")).equals("\"unaffected\"") && !(entity.getPersistentData().getString("tagValue")).equals("0")) {
				if (!(entity.getPersistentData().getString("tagValue")).equals("\"exposed\"") && !(entity.getPersistentData().getString("tagValue")).equals("1")) {
					if (!(entity.getPersistentData().getString("tagValue")).equals("\"weathered\"") && !(entity.getPersistentData().getString("tagValue")).equals("2")) {
						if (!(entity.getPersistentData().getString("tagValue")).equals("\"oxidized\"") && !(entity.getPersistentData().getString("tagValue")).equals("3")) {
							world.levelEvent(2001, BlockPos.containing(entity.getPersistentData().getDouble("copperBlockX"), entity.getPersistentData().getDouble("copperBlockY"), entity.getPersistentData().getDouble("copperBlockZ")),
									Block.getId(Blocks.WAXED_EXPOSED_COPPER.defaultBlockState()));
						} else {
							world.levelEvent(2001, BlockPos.containing(entity.getPersistentData().getDouble("copperBlockX"), entity.getPersistentData().getDouble("copperBlockY"), entity.getPersistentData().getDouble("copperBlockZ")),
									Block.getId(Blocks.OXIDIZED_COPPER.defaultBlockState()));
						}
					} else {
						world.levelEvent(2001, BlockPos.containing(entity.getPersistentData().getDouble("copperBlockX"), entity.getPersistentData().getDouble("copperBlockY"), entity.getPersistentData().getDouble("copperBlockZ")),
								Block.getId(Blocks.WEATHERED_COPPER.defaultBlockState()));
					}
				} else {
					world.levelEvent(2001, BlockPos.containing(entity.getPersistentData().getDouble("copperBlockX"), entity.getPersistentData().getDouble("copperBlockY"), entity.getPersistentData().getDouble("copperBlockZ")),
							Block.getId(Blocks.EXPOSED_COPPER.defaultBlockState()));
				}
			} else {
				world.levelEvent(2001, BlockPos.containing(entity.getPersistentData().getDouble("copperBlockX"), entity.getPersistentData().getDouble("copperBlockY"), entity.getPersistentData().getDouble("copperBlockZ")),
						Block.getId(Blocks.COPPER_BLOCK.defaultBlockState()));
			}
			// A further break effect for whatever block now stands at the copper position, read
			// from the world rather than from tagValue.
			world.levelEvent(2001, BlockPos.containing(entity.getPersistentData().getDouble("copperBlockX"), entity.getPersistentData().getDouble("copperBlockY"), entity.getPersistentData().getDouble("copperBlockZ")),
					Block.getId(world.getBlockState(BlockPos.containing(entity.getPersistentData().getDouble("copperBlockX"), entity.getPersistentData().getDouble("copperBlockY"), entity.getPersistentData().getDouble("copperBlockZ")))));
			// Summons only on a server level, from a command source at the spawn point with
			// permission level 4 and suppressed output. The +0.5 centres the golem on the block.
			// For example, a vanilla golem with the block at 10, 64, -3 and tagValue quoted
			// exposed gives summon minecraft:copper_golem 10.5 65.0 -2.5
			// {weather_state:"exposed"}.
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
						new Vec3(entity.getPersistentData().getDouble("copperBlockX"), entity.getPersistentData().getDouble("golemSpawnY"), entity.getPersistentData().getDouble("copperBlockZ")), Vec2.ZERO, _level, 4, "",
						Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						("summon " + entity.getPersistentData().getString("mobRegistryName") + " " + (entity.getPersistentData().getDouble("copperBlockX") + 0.5) + " " + entity.getPersistentData().getDouble("golemSpawnY") + " "
								+ (entity.getPersistentData().getDouble("copperBlockZ") + 0.5) + " {" + entity.getPersistentData().getString("tagName") + ":" + entity.getPersistentData().getString("tagValue") + "}"));
			// Chest placement runs only in vanilla mode; the store procedure writes neither
			// chestFacing nor chestWaxed, so without another writer they read as empty and false.
			if (CalmeLinModVariables.copperGolemType.equals("vanilla")) {
				CopperChestPlacerProcedure.execute(world, entity.getPersistentData().getDouble("copperBlockX"), entity.getPersistentData().getDouble("copperBlockY"), entity.getPersistentData().getDouble("copperBlockZ"),
						entity.getPersistentData().getString("tagValue"), entity.getPersistentData().getString("chestFacing"), entity.getPersistentData().getBoolean("chestWaxed"));
			}
			// The server plays the sound for nearby players with no one excluded, while the client
			// plays it only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(entity.getPersistentData().getDouble("copperBlockX"), entity.getPersistentData().getDouble("copperBlockY"), entity.getPersistentData().getDouble("copperBlockZ")),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.copper_bulb.hit")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(entity.getPersistentData().getDouble("copperBlockX"), entity.getPersistentData().getDouble("copperBlockY"), entity.getPersistentData().getDouble("copperBlockZ"),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.copper_bulb.hit")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}

/*
 * Checks the altar rules through the mod's own procedures and the block placement event. It covers
 * the copper state read from a block id, the eight texture conditions, which altar type a build
 * spawns for the nearest player's facing, placements that build nothing, and the commands the
 * chest placer runs. Each test first calls load, with or without friendsandfoes; with it, states
 * come back as digits instead of quoted words.
 */
package net.calmelin;

import static net.calmelin.AltarTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import net.calmelin.init.CalmeLinModEntities;
import net.calmelin.network.CalmeLinModVariables;
import net.calmelin.procedures.AltarExposedJackTextureConditionProcedure;
import net.calmelin.procedures.AltarExposedTextureConditionProcedure;
import net.calmelin.procedures.AltarOxidizedJackTextureConditionProcedure;
import net.calmelin.procedures.AltarOxidizedTextureConditionProcedure;
import net.calmelin.procedures.AltarUnaffectedJackTextureConditionProcedure;
import net.calmelin.procedures.AltarUnaffectedTextureConditionProcedure;
import net.calmelin.procedures.AltarWeatheredJackTextureConditionProcedure;
import net.calmelin.procedures.AltarWeatheredTextureConditionProcedure;
import net.calmelin.procedures.CopperChestPlacerProcedure;
import net.calmelin.procedures.CopperStateGetterProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** The rules and branches the jobs rest on. */
class AltarRulesTest {
	@Test
	void copperStateFollowsTheFirstStateWordAndTheGolemType() throws Exception {
		// Without friendsandfoes the state is a quoted word, chosen by the first state word in the
		// id: "test:exposed_oxidized" gives exposed. Waxed ids read as their state, an id with no
		// state word gives unaffected, and null gives an empty string.
		load(false);
		assertEquals("\"weathered\"", CopperStateGetterProcedure.execute("minecraft:waxed_weathered_copper"));
		assertEquals("\"exposed\"", CopperStateGetterProcedure.execute("test:exposed_oxidized"));
		assertEquals("\"oxidized\"", CopperStateGetterProcedure.execute("minecraft:oxidized_copper"));
		assertEquals("\"unaffected\"", CopperStateGetterProcedure.execute("minecraft:waxed_copper_block"));
		assertEquals("", CopperStateGetterProcedure.execute(null));
		// With friendsandfoes the state is a digit: exposed gives "1" and a plain copper block
		// gives "0".
		load(true);
		assertEquals("1", CopperStateGetterProcedure.execute("minecraft:exposed_copper"));
		assertEquals("0", CopperStateGetterProcedure.execute("minecraft:copper_block"));
		// copperGolemType is shared static state; any other value makes the getter answer "null".
		CalmeLinModVariables.copperGolemType = "other";
		assertEquals("null", CopperStateGetterProcedure.execute("minecraft:copper_block"));
	}

	/**
	 * A texture condition paired with the state it should accept, as a word and as a digit, and
	 * the pumpkin kind it needs ("normal" or "jack").
	 */
	record Condition(Predicate<Entity> holds, String word, String digit, String pum) {
	}

	@Test
	void eachTextureConditionHoldsForItsStateInBothFormsAndItsPumpkinOnly() throws Exception {
		load(false);
		// The digits run 0 to 3 as unaffected, exposed, weathered, oxidized, first for the plain
		// pumpkin and then for the jack.
		List<Condition> conditions = List.of(new Condition(AltarUnaffectedTextureConditionProcedure::execute, "unaffected", "0", "normal"),
				new Condition(AltarExposedTextureConditionProcedure::execute, "exposed", "1", "normal"), new Condition(AltarWeatheredTextureConditionProcedure::execute, "weathered", "2", "normal"),
				new Condition(AltarOxidizedTextureConditionProcedure::execute, "oxidized", "3", "normal"),
				new Condition(AltarUnaffectedJackTextureConditionProcedure::execute, "unaffected", "0", "jack"),
				new Condition(AltarExposedJackTextureConditionProcedure::execute, "exposed", "1", "jack"),
				new Condition(AltarWeatheredJackTextureConditionProcedure::execute, "weathered", "2", "jack"),
				new Condition(AltarOxidizedJackTextureConditionProcedure::execute, "oxidized", "3", "jack"));
		// i % 4 cycles through the four altar types, so each type is used by two conditions.
		List<EntityType<?>> types = List.of(CalmeLinModEntities.ALTAR_Z.get(), CalmeLinModEntities.ALTAR_MIN_Z.get(), CalmeLinModEntities.ALTAR_X.get(), CalmeLinModEntities.ALTAR_MIN_X.get());
		for (int i = 0; i < conditions.size(); i++) {
			Condition condition = conditions.get(i);
			Entity altar = clientAltar(types.get(i % 4), "\"" + condition.word() + "\"", condition.pum());
			assertTrue(condition.holds().test(altar), condition.word());
			// The digit form must hold as well as the quoted word.
			setData(altar, condition.digit(), condition.pum());
			assertTrue(condition.holds().test(altar), condition.digit());
			// The same state with the other pumpkin kind must fail.
			setData(altar, condition.digit(), condition.pum().equals("jack") ? "normal" : "jack");
			assertFalse(condition.holds().test(altar), "other pumpkin");
			// (i + 1) % 4 takes the next state's digit from the first four entries, so it always
			// differs from the condition's own digit: i = 3 (oxidized, "3") uses "0", and i = 7
			// also uses "0".
			setData(altar, conditions.get((i + 1) % 4).digit(), condition.pum());
			assertFalse(condition.holds().test(altar), "other state");
			// A plain player in the same level is not an altar, so every condition rejects it.
			assertFalse(condition.holds().test(new Player(altar.level())), "not an altar");
		}
	}

	@Test
	void theAltarFacesTheNearestPlayerAndDefaultsToZ() throws Exception {
		load(false);
		// A player looking north gets ALTAR_Z, south ALTAR_MIN_Z, west ALTAR_X, east ALTAR_MIN_X.
		Map<Direction, EntityType<?>> expected = Map.of(Direction.NORTH, CalmeLinModEntities.ALTAR_Z.get(), Direction.SOUTH, CalmeLinModEntities.ALTAR_MIN_Z.get(), Direction.WEST,
				CalmeLinModEntities.ALTAR_X.get(), Direction.EAST, CalmeLinModEntities.ALTAR_MIN_X.get());
		for (Direction facing : List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST)) {
			ServerLevel level = level(facing);
			// The copper base is set directly, so only the pumpkin placement posts an event.
			level.setBlock(new BlockPos(0, 64, 0), Blocks.EXPOSED_COPPER.defaultBlockState(), 3);
			place(level, new BlockPos(0, 65, 0), Blocks.CARVED_PUMPKIN, facing);
			assertSame(expected.get(facing), altar(level).getType(), facing.getName());
		}
		// With no player in the level the altar still builds, as ALTAR_Z.
		ServerLevel level = level(null);
		level.setBlock(new BlockPos(0, 64, 0), Blocks.EXPOSED_COPPER.defaultBlockState(), 3);
		place(level, new BlockPos(0, 65, 0), Blocks.CARVED_PUMPKIN, Direction.NORTH);
		assertSame(CalmeLinModEntities.ALTAR_Z.get(), altar(level).getType());
	}

	@Test
	void placementsThatMissAPartBuildNothing() throws Exception {
		// Both configurations are run, because each accepts a different stack.
		for (boolean friendsAndFoes : new boolean[] { false, true }) {
			load(friendsAndFoes);
			// Each stack has one wrong part: with friendsandfoes, a stone base, an uncarved
			// pumpkin or no lightning rod on top; without it, a stone base, an uncarved pumpkin or
			// a lightning rod placed on a copper and carved pumpkin stack.
			List<List<Block>> stacks = friendsAndFoes ? List.of(List.of(Blocks.COPPER_BLOCK, Blocks.JACK_O_LANTERN), List.of(Blocks.COPPER_BLOCK, Blocks.PUMPKIN, Blocks.LIGHTNING_ROD),
					List.of(Blocks.STONE, Blocks.CARVED_PUMPKIN, Blocks.LIGHTNING_ROD))
					: List.of(List.of(Blocks.STONE, Blocks.CARVED_PUMPKIN), List.of(Blocks.COPPER_BLOCK, Blocks.PUMPKIN), List.of(Blocks.COPPER_BLOCK, Blocks.CARVED_PUMPKIN, Blocks.LIGHTNING_ROD));
			for (List<Block> stack : stacks) {
				ServerLevel level = level(Direction.NORTH);
				// Only the top block is placed through place; the blocks below are set quietly, so
				// just one placement event is posted.
				int top = stack.size() - 1;
				for (int i = 0; i < top; i++)
					level.setBlock(new BlockPos(0, 64 + i, 0), stack.get(i).defaultBlockState(), 3);
				place(level, new BlockPos(0, 64 + top, 0), stack.get(top), Direction.NORTH);
				assertNull(altar(level), stack.toString());
				// A failed build must leave every block where it was, the placed one included.
				for (int i = 0; i <= top; i++)
					assertSame(stack.get(i), level.getBlockState(new BlockPos(0, 64 + i, 0)).getBlock());
			}
		}
	}

	@Test
	void theChestIsWaxedFlooredAndFacesOnlyWhenGiven() throws Exception {
		load(false);
		// The placer only runs commands, so no player is needed.
		ServerLevel level = level(null);
		// Coordinates are floored, so -0.5, 63.9, 2.5 become -1 63 2. State "1" gives exposed, the
		// true flag adds the waxed prefix, and an empty facing adds no block state.
		CopperChestPlacerProcedure.execute(level, -0.5, 63.9, 2.5, "1", "", true);
		// An unknown state gives plain copper, unwaxed, and "east" becomes [facing=east].
		CopperChestPlacerProcedure.execute(level, 0, 64, 0, "unknown", "east", false);
		// A null state runs no command, so only two commands are expected.
		CopperChestPlacerProcedure.execute(level, 0, 64, 0, null, "east", true);
		assertEquals(List.of("setblock -1 63 2 minecraft:waxed_exposed_copper_chest", "setblock 0 64 0 minecraft:copper_chest[facing=east]"),
				level.getServer().getCommands().performed.stream().map(performed -> performed.command()).toList());
	}
}

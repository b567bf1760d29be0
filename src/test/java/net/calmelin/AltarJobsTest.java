/*
 * Drives the mod end to end through the AltarTestSupport helpers. Each test loads the mod for a
 * side, then builds or spawns altars and checks registries, placed blocks, synched and persistent
 * data, ticks and render layers. Server tests read what the altar code left in level.levelEvents,
 * level.sounds and the performed list of the server's Commands. Client tests read model part poses
 * and the render types a renderer asks for.
 */
package net.calmelin;

import static net.calmelin.AltarTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.calmelin.client.model.ModelCopperAltarMinX;
import net.calmelin.client.model.ModelCopperAltarMinZ;
import net.calmelin.client.model.ModelCopperAltarX;
import net.calmelin.client.model.ModelCopperAltarZ;
import net.calmelin.client.renderer.AltarMinXRenderer;
import net.calmelin.client.renderer.AltarMinZRenderer;
import net.calmelin.client.renderer.AltarXRenderer;
import net.calmelin.client.renderer.AltarZRenderer;
import net.calmelin.entity.AltarMinXEntity;
import net.calmelin.entity.AltarXEntity;
import net.calmelin.entity.AltarZEntity;
import net.calmelin.init.CalmeLinModEntities;
import net.calmelin.network.CalmeLinModVariables;
import net.calmelin.procedures.CopperBreakEffectPlayerProcedure;
import net.calmelin.procedures.CopperChestPlacerProcedure;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;

/** One test for each job in JOBS.md. */
class AltarJobsTest {
	/**
	 * Prefix of the render-type names recorded while drawing; each expected layer appends its file
	 * name and the closing "]".
	 */
	private static final String TEXTURES = "entity_cutout_no_cull[golem_spawn_animation_copper:textures/entities/";

	@Test
	void loadingRegistersTheAltarsAndSetsTheGolemType() throws Exception {
		// The probe is registered before loading, so isBound shows that loading ran the
		// ATTACHMENT_TYPES register which CalmeLinMod puts on the bus.
		DeferredHolder<AttachmentType<?>, AttachmentType<String>> probe = CalmeLinModVariables.ATTACHMENT_TYPES.register("probe", () -> AttachmentType.builder(() -> "").build());
		ModLoader.load(Dist.DEDICATED_SERVER);
		// With no other mod ids passed, the golem type is "vanilla".
		assertEquals("vanilla", CalmeLinModVariables.copperGolemType);
		assertTrue(probe.isBound());
		Map<String, EntityType<?>> altars = Map.of("altar_z", CalmeLinModEntities.ALTAR_Z.get(), "altar_min_z", CalmeLinModEntities.ALTAR_MIN_Z.get(), "altar_x", CalmeLinModEntities.ALTAR_X.get(),
				"altar_min_x", CalmeLinModEntities.ALTAR_MIN_X.get());
		altars.forEach((id, type) -> {
			// The path is the name passed to register in CalmeLinModEntities.
			assertSame(type, BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("golem_spawn_animation_copper", id)));
			assertTrue(DefaultAttributes.hasSupplier(type));
		});
		// A later load naming friendsandfoes switches the golem type, so load order decides which
		// build rule is active.
		ModLoader.load(Dist.DEDICATED_SERVER, "friendsandfoes");
		assertEquals("friendsandfoes", CalmeLinModVariables.copperGolemType);
	}

	@Test
	void clientRegistrationGivesEachAltarItsRenderer() throws Exception {
		// A server-side load yields no renderer at all.
		assertNull(ModLoader.load(Dist.DEDICATED_SERVER).createRenderer(CalmeLinModEntities.ALTAR_Z.get()));
		ModLoader client = load(false);
		Map<EntityType<?>, List<Class<?>>> expected = Map.of(CalmeLinModEntities.ALTAR_Z.get(), List.of(AltarZRenderer.class, ModelCopperAltarZ.class), CalmeLinModEntities.ALTAR_MIN_Z.get(),
				List.of(AltarMinZRenderer.class, ModelCopperAltarMinZ.class), CalmeLinModEntities.ALTAR_X.get(), List.of(AltarXRenderer.class, ModelCopperAltarX.class),
				CalmeLinModEntities.ALTAR_MIN_X.get(), List.of(AltarMinXRenderer.class, ModelCopperAltarMinX.class));
		expected.forEach((type, classes) -> {
			// Every altar renderer is a LivingEntityRenderer, and its model must be the model
			// class for the same facing.
			LivingEntityRenderer<?, ?> renderer = (LivingEntityRenderer<?, ?>) client.createRenderer(type);
			assertInstanceOf(classes.get(0), renderer);
			assertInstanceOf(classes.get(1), renderer.getModel());
		});
	}

	@Test
	void vanillaBuildTurnsPumpkinAndCopperIntoAnAltar() throws Exception {
		load(false);
		// The player faces east, which AltarRotationDetectProcedure turns into "minx", so the
		// altar below is an AltarMinXEntity.
		ServerLevel level = level(Direction.EAST);
		BlockPos copper = new BlockPos(2, 64, -3);
		// setBlock posts no place event, so only the pumpkin placed next triggers the build check.
		level.setBlock(copper, Blocks.WAXED_WEATHERED_COPPER.defaultBlockState(), 3);
		place(level, copper.above(), Blocks.JACK_O_LANTERN, Direction.EAST);
		assertEquals(Blocks.AIR, level.getBlockState(copper).getBlock());
		assertEquals(Blocks.AIR, level.getBlockState(copper.above()).getBlock());
		AltarMinXEntity altar = assertInstanceOf(AltarMinXEntity.class, altar(level));
		// The vanilla copper state keeps its quotes, "\"weathered\"", while the friendsandfoes
		// case below gives a bare "3".
		assertEquals("\"weathered\"", altar.getEntityData().get(AltarMinXEntity.DATA_copperState));
		assertEquals("jack", altar.getEntityData().get(AltarMinXEntity.DATA_pum));
		// Worked values: chestFacing is west, the opposite of the player's east; golemSpawnY is
		// 65, one above copper y 64; chestWaxed is 1b because the copper was waxed.
		assertEquals("{chestFacing:\"west\",chestWaxed:1b,copperBlockX:2.0d,copperBlockY:64.0d,copperBlockZ:-3.0d,golemSpawnY:65.0d,mobRegistryName:\"minecraft:copper_golem\","
				+ "tagName:\"weather_state\",tagValue:'\"weathered\"'}", altar.getPersistentData().toString());
		// A second altar built on the next block within those ten ticks takes its own data, not the first one's.
		BlockPos east = new BlockPos(3, 64, -3);
		level.setBlock(east, Blocks.OXIDIZED_COPPER.defaultBlockState(), 3);
		place(level, east.above(), Blocks.CARVED_PUMPKIN, Direction.EAST);
		// The box covers only the column at x 3, z -3 and excludes the first altar, so the match
		// is the new one.
		Mob beside = level.getEntitiesOfClass(Mob.class, new AABB(3, 64, -3, 4, 65, -2), e -> e != altar).get(0);
		assertEquals("\"weathered\"", altar.getEntityData().get(AltarMinXEntity.DATA_copperState));
		assertEquals("\"oxidized\"", beside.getEntityData().get(AltarMinXEntity.DATA_copperState));
		// The second altar records its own copper x of 3, not the first altar's 2.
		assertEquals(3.0, beside.getPersistentData().getDouble("copperBlockX"));
	}

	@Test
	void friendsAndFoesBuildNeedsTheLightningRod() throws Exception {
		load(true);
		// Facing north gives "z", hence an AltarZEntity.
		ServerLevel level = level(Direction.NORTH);
		BlockPos copper = new BlockPos(0, 70, 0);
		level.setBlock(copper, Blocks.OXIDIZED_COPPER.defaultBlockState(), 3);
		place(level, copper.above(), Blocks.CARVED_PUMPKIN, Direction.NORTH);
		// In friendsandfoes mode a pumpkin on copper is not yet a full build.
		assertNull(altar(level));
		place(level, copper.above().above(), Blocks.LIGHTNING_ROD, Direction.NORTH);
		for (BlockPos pos : List.of(copper, copper.above(), copper.above().above()))
			assertEquals(Blocks.AIR, level.getBlockState(pos).getBlock());
		AltarZEntity altar = assertInstanceOf(AltarZEntity.class, altar(level));
		// Oxidized copper appears here as "3"; golemSpawnY is 70, the copper's own y, unlike
		// vanilla's one above.
		assertEquals("3", altar.getEntityData().get(AltarZEntity.DATA_copperState));
		assertEquals("normal", altar.getEntityData().get(AltarZEntity.DATA_pum));
		assertEquals("friendsandfoes:copper_golem", altar.getPersistentData().getString("mobRegistryName"));
		assertEquals("OxidationLevel", altar.getPersistentData().getString("tagName"));
		assertEquals(70.0, altar.getPersistentData().getDouble("golemSpawnY"));
	}

	@Test
	void theAltarEndsOnTheTenthTickWithTheGolemAndChest() throws Exception {
		load(false);
		ServerLevel level = level(Direction.NORTH);
		BlockPos copper = new BlockPos(-3, 64, 5);
		level.setBlock(copper, Blocks.COPPER_BLOCK.defaultBlockState(), 3);
		place(level, copper.above(), Blocks.CARVED_PUMPKIN, Direction.NORTH);
		Commands commands = level.getServer().getCommands();
		// Nine ticks leave the altar in place and produce no command, event or sound; all of it
		// comes on the tenth.
		for (int tick = 1; tick <= 9; tick++)
			level.tickEntities();
		assertNotNull(altar(level));
		assertTrue(commands.performed.isEmpty() && level.levelEvents.isEmpty() && level.sounds.isEmpty());
		level.tickEntities();
		assertNull(altar(level));
		// The summon point is the copper block (-3, 64, 5) plus 0.5 on x and z and one block up on
		// y; the chest faces south, opposite the north-facing player.
		assertEquals(List.of("summon minecraft:copper_golem -2.5 65.0 5.5 {weather_state:\"unaffected\"}", "setblock -3 64 5 minecraft:copper_chest[facing=south]"),
				commands.performed.stream().map(Commands.Performed::command).toList());
		// Three events in order: one naming the pumpkin state at y 65, one naming the copper state
		// at y 64, then one with state id 0 at y 64.
		assertEquals(List.of("2001 BlockPos{x=-3, y=65, z=5} " + Block.getId(Blocks.PUMPKIN.defaultBlockState()), "2001 BlockPos{x=-3, y=64, z=5} " + Block.getId(Blocks.COPPER_BLOCK.defaultBlockState()),
				"2001 BlockPos{x=-3, y=64, z=5} 0"), level.levelEvents);
		assertEquals(List.of("minecraft:block.copper_bulb.hit BlockPos{x=-3, y=64, z=5} NEUTRAL 1.0 1.0"), level.sounds);
	}

	@Test
	void theRendererDrawsTheLayerOfTheAltarsStateAndPumpkin() throws Exception {
		ModLoader client = load(false);
		AltarXEntity altar = clientAltar(CalmeLinModEntities.ALTAR_X.get(), "\"weathered\"", "jack");
		// The first layer is empty.png; the second joins the unquoted state and the pumpkin kind,
		// so "\"weathered\"" with "jack" gives copper_altar_weathered_jack.png.
		assertEquals(List.of(TEXTURES + "empty.png]", TEXTURES + "copper_altar_weathered_jack.png]"), draw(client.createRenderer(altar.getType()), altar, () -> {
		}));
	}

	@Test
	void theSpawnAnimationPosesThePartsFromTheFirstClientTick() throws Exception {
		ModLoader client = load(false);
		AltarZEntity altar = clientAltar(CalmeLinModEntities.ALTAR_Z.get(), "0", "normal");
		LivingEntityRenderer<?, ?> renderer = (LivingEntityRenderer<?, ?>) client.createRenderer(altar.getType());
		ModelPart pumpkin = ((ModelCopperAltarZ<?>) renderer.getModel()).pumpkin;
		List<Float> posed = new java.util.ArrayList<>();
		draw(renderer, altar, () -> posed.add(pumpkin.y));
		// Before any client tick the pumpkin sits at its rest offset of 8.0 from createBodyLayer.
		assertEquals(List.of(8.0F, 8.0F), posed);
		altar.level().addFreshEntity(altar);
		// One client tick starts animationState0 through the altar's client-side tick.
		altar.level().tickEntities();
		posed.clear();
		draw(renderer, altar, () -> posed.add(pumpkin.y));
		// Once the spawn animation has started, the pumpkin part reads 0.0 instead of its rest
		// value of 8.0.
		assertEquals(List.of(0.0F, 0.0F), posed);
	}

	@Test
	void damageNeverLandsOnAnAltar() throws Exception {
		load(false);
		Mob altar = CalmeLinModEntities.ALTAR_MIN_Z.get().create(level(null));
		float health = altar.getHealth();
		// hurt returns false, and the unchanged health below confirms that no damage landed.
		assertFalse(altar.hurt(new DamageSource(), 5.0F));
		assertEquals(health, altar.getHealth());
	}

	@Test
	void breakEffectAndShortChestPlacerServeOtherCallers() throws Exception {
		load(false);
		ServerLevel level = level(null);
		// The coordinates floor to block (1, 2, -1), and "2" yields weathered copper; the two
		// later calls at (1, 2, 3), with "unknown" and null, leave only one event between them.
		CopperBreakEffectPlayerProcedure.execute(level, 1.5, 2, -0.5, "2");
		CopperBreakEffectPlayerProcedure.execute(level, 1, 2, 3, "unknown");
		CopperBreakEffectPlayerProcedure.execute(level, 1, 2, 3, null);
		assertEquals(List.of("2001 BlockPos{x=1, y=2, z=-1} " + Block.getId(Blocks.WEATHERED_COPPER.defaultBlockState()),
				"2001 BlockPos{x=1, y=2, z=3} " + Block.getId(Blocks.WAXED_EXPOSED_COPPER.defaultBlockState())), level.levelEvents);
		CopperChestPlacerProcedure.execute(level, 1.5, 64, -0.5, "\"oxidized\"");
		// The quoted "\"oxidized\"" gives an oxidized copper chest without a facing property, at
		// the floored block (1, 64, -1).
		assertEquals("setblock 1 64 -1 minecraft:oxidized_copper_chest", level.getServer().getCommands().performed.get(0).command());
	}
}

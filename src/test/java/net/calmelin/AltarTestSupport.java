/*
 * Helpers shared by the altar tests. They load the mod, build a server level with an optional
 * player, and place a block the way a player would by posting its placement event. They also find
 * the altar that spawned, make standalone altars carrying given synced data, and record the render
 * types a renderer asks for. A test calls load before the others, because the rules depend on
 * which mods are loaded.
 */
package net.calmelin;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

/** Loads the mod through the stand-in and plays the host's part, as the example does. */
final class AltarTestSupport {
	static ModLoader load(boolean friendsAndFoes) throws Exception {
		// friendsandfoes is passed as an extra loaded mod id, which switches the mod to its digit
		// copper states.
		return friendsAndFoes ? ModLoader.load(Dist.CLIENT, "friendsandfoes") : ModLoader.load(Dist.CLIENT);
	}

	/** A server level with a player looking the given way, or none for null. */
	static ServerLevel level(Direction facing) {
		// A new server for each level, so tests share no level.
		ServerLevel level = new ServerLevel(new MinecraftServer());
		if (facing != null) {
			Player player = new Player(level);
			// The player stands eight blocks south of the altar column, centred on x; only the yaw
			// from the given direction sets where it faces.
			player.setPos(0.5, 64, 8.5);
			player.setYRot(facing.toYRot());
			level.addFreshEntity(player);
		}
		return level;
	}

	/** Places the block as a player facing that way would, and posts the placement. */
	static void place(ServerLevel level, BlockPos pos, Block block, Direction facing) {
		BlockState state = block.defaultBlockState();
		// A facing block turns back toward whoever places it, so a player looking north leaves a
		// pumpkin facing south; blocks without this property keep their default state.
		if (state.hasProperty(HorizontalDirectionalBlock.FACING))
			state = state.setValue(HorizontalDirectionalBlock.FACING, facing.getOpposite());
		level.setBlock(pos, state, 3);
		// The event is posted after setBlock, so its handlers already see the placed block in the
		// level.
		NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos));
	}

	static Mob altar(Level level) {
		// The box spans 64 blocks each way around the origin and heights -64 to 320. Players are
		// not mobs, so only a spawned altar is found, the first one if there are several.
		List<Mob> altars = level.getEntitiesOfClass(Mob.class, new AABB(-64, -64, -64, 64, 320, 64), e -> true);
		return altars.isEmpty() ? null : altars.get(0);
	}

	static <T extends Entity> T clientAltar(EntityType<T> type, String copperState, String pum) throws Exception {
		// The altar is created but not added to the level, so it exists only to carry the data the
		// conditions and renderers read.
		T altar = type.create(new Level(true));
		setData(altar, copperState, pum);
		return altar;
	}

	@SuppressWarnings("unchecked")
	static void setData(Entity altar, String copperState, String pum) throws Exception {
		// The accessors are read by reflection from the altar's runtime class, so each altar type
		// must declare public static DATA_copperState and DATA_pum fields, or getField throws.
		altar.getEntityData().set((EntityDataAccessor<String>) altar.getClass().getField("DATA_copperState").get(null), copperState);
		altar.getEntityData().set((EntityDataAccessor<String>) altar.getClass().getField("DATA_pum").get(null), pum);
	}

	/** The render types the altar's registered renderer asks for, in order. */
	@SuppressWarnings("unchecked")
	static <T extends Entity> List<String> draw(EntityRenderer<?> renderer, T altar, Runnable onEachBuffer) {
		List<String> drawn = new ArrayList<>();
		((EntityRenderer<T>) renderer).render(altar, 0.0F, 0.0F, new PoseStack(), renderType -> {
			drawn.add(renderType.toString());
			onEachBuffer.run();
			return new VertexConsumer() {
			};
		}, 15728880);
		return drawn;
	}
}

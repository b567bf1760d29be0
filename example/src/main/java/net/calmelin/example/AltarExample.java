// The example that does the host's part: it loads the mod through the stand-in, builds an altar in a
// stand-in level as a player would, ticks it until the golem comes, and renders an altar on a client.
package net.calmelin.example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.calmelin.network.CalmeLinModVariables;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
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

public class AltarExample {
	public static void main(String[] args) throws Exception {
		// At least four arguments are required: the base block, at least one block to stack, the
		// facing and the flag. For example, with "a b north true", b is the only stacked block.
		// Too few arguments exit with status 2.
		if (args.length < 4) {
			System.err.println("usage: <copper block id> <block id placed on it>... <player facing: north|south|west|east> <friendsandfoes loaded: true|false>");
			System.exit(2);
		}
		// The second-to-last argument is upper-cased with Locale.ROOT and passed to valueOf, so
		// "north" gives NORTH. A word that names no constant throws IllegalArgumentException.
		Direction facing = Direction.valueOf(args[args.length - 2].toUpperCase(Locale.ROOT));
		// parseBoolean is true only for "true", in any case. Any other word loads with no other
		// mods.
		String[] otherMods = Boolean.parseBoolean(args[args.length - 1]) ? new String[] { "friendsandfoes" } : new String[0];

		ModLoader.load(Dist.DEDICATED_SERVER, otherMods);
		System.out.println("Loaded for the server: copperGolemType = " + CalmeLinModVariables.copperGolemType);
		ServerLevel level = new ServerLevel(new MinecraftServer());
		Player player = new Player(level);
		// The player stands four blocks toward positive z from the column at x 0, z 0. Its yaw
		// comes from the facing, for example 180 for north.
		player.setPos(0.5, 64, 4.5);
		player.setYRot(facing.toYRot());
		level.addFreshEntity(player);

		BlockPos pos = new BlockPos(0, 64, 0);
		// positions and built grow together, index for index, so each entry matches the block at
		// the same height.
		List<BlockPos> positions = new ArrayList<>(List.of(pos));
		level.setBlock(pos, block(args[0]).defaultBlockState(), 3);
		List<BlockState> built = new ArrayList<>(List.of(level.getBlockState(pos)));
		// The stacked ids run from index 1 up to, but not including, the facing. With "a b c north
		// true" they are b and c, placed at y 65 and 66.
		for (String id : Arrays.copyOfRange(args, 1, args.length - 2)) {
			pos = pos.above();
			BlockState state = block(id).defaultBlockState();
			// A pumpkin placed by a player faces that player.
			if (state.hasProperty(HorizontalDirectionalBlock.FACING))
				state = state.setValue(HorizontalDirectionalBlock.FACING, facing.getOpposite());
			level.setBlock(pos, state, 3);
			positions.add(pos);
			built.add(state);
			// The event is posted after the block is set, so a handler finds it already in the
			// level. The base block gets no event.
			NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos));
		}
		List<BlockState> after = new ArrayList<>();
		// Every position is read again only after all placements, so changes made while handling
		// any event show up here.
		for (BlockPos at : positions) {
			after.add(level.getBlockState(at));
			System.out.println("Block at " + at + ": " + level.getBlockState(at));
		}
		// The first Mob found in a box 32 blocks wide around the column, from y 0 to 320, is taken
		// as the altar.
		List<Mob> altars = level.getEntitiesOfClass(Mob.class, new AABB(-16, 0, -16, 16, 320, 16), e -> true);
		if (altars.isEmpty()) {
			// If the states read back equal the ones placed, the blocks were left exactly as
			// built.
			System.out.println(after.equals(built) ? "No altar was made: nothing changed." : "No altar was made.");
			return;
		}
		Mob altar = altars.get(0);
		ResourceLocation typeId = BuiltInRegistries.ENTITY_TYPE.getKey(altar.getType());
		// These values are captured now so that the client copy can be built from them later.
		List<SynchedEntityData.DataValue<?>> synched = altar.getEntityData().getNonDefaultValues();
		System.out.println("Altar " + typeId + " at (" + altar.getX() + ", " + altar.getY() + ", " + altar.getZ() + "), synched " + describe(altar));
		System.out.println("Persistent data: " + altar.getPersistentData());

		Commands commands = level.getServer().getCommands();
		// Ticks at most 100 times and stops as soon as the altar is removed.
		for (int tick = 1; !altar.isRemoved() && tick <= 100; tick++) {
			// The sizes are taken before the tick, so each subList holds only what this tick
			// added. For example, 3 sounds before and 5 after prints the last two.
			int events = level.levelEvents.size(), sounds = level.sounds.size(), performed = commands.performed.size();
			level.tickEntities();
			System.out.println("Tick " + tick + (altar.isRemoved() ? ": the altar is gone" : ""));
			level.levelEvents.subList(events, level.levelEvents.size()).forEach(event -> System.out.println("  level event " + event));
			level.sounds.subList(sounds, level.sounds.size()).forEach(sound -> System.out.println("  sound " + sound));
			commands.performed.subList(performed, commands.performed.size()).forEach(command -> System.out.println("  command \"" + command.command() + "\" from " + command.position()));
		}

		ModLoader client = ModLoader.load(Dist.CLIENT, otherMods);
		System.out.println("Loaded for a client");
		Level clientLevel = new Level(true);
		EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(typeId);
		// The client entity is rebuilt from the type id, the last server position and the synched
		// values. It never reads the server entity's other state.
		Entity shown = type.create(clientLevel);
		shown.setPos(altar.getX(), altar.getY(), altar.getZ());
		shown.getEntityData().assignValues(synched);
		clientLevel.addFreshEntity(shown);
		@SuppressWarnings("unchecked")
		EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) client.createRenderer(type);
		// Reads the model's public field pumpkin by reflection. getField throws if no such field
		// exists, and the cast fails unless the renderer is a LivingEntityRenderer.
		ModelPart pumpkin = (ModelPart) ((LivingEntityRenderer<?, ?>) renderer).getModel().getClass().getField("pumpkin").get(((LivingEntityRenderer<?, ?>) renderer).getModel());
		for (int ticks : new int[] { 1, 5 }) {
			// The second pass continues ticking from where the first stopped, up to tickCount 5.
			while (shown.tickCount < ticks)
				clientLevel.tickEntities();
			List<String> drawn = new ArrayList<>();
			// Records each render type that is asked for and returns an empty consumer, so drawn
			// lists the requests in order.
			MultiBufferSource buffers = renderType -> {
				drawn.add(renderType.toString());
				return new VertexConsumer() {
				};
			};
			renderer.render(shown, 0.0F, 0.0F, new PoseStack(), buffers, 15728880);
			System.out.println("Client tick " + ticks + ", synched " + describe(shown) + ": drew " + drawn);
			// Read after render, so these coordinates show the pose that the render call left on
			// the part.
			System.out.println("  pumpkin part at (" + pumpkin.x + ", " + pumpkin.y + ", " + pumpkin.z + ")");
		}
	}

	private static Block block(String id) {
		Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id));
		// The registry gives null for an id that was never registered. That case becomes an error
		// naming the id.
		if (block == null)
			throw new IllegalArgumentException("Unknown block " + id);
		return block;
	}

	private static String describe(Entity altar) {
		// Lists only the values of non-default synched entries, in the order returned. This gives
		// "[]" when every value is still its default.
		return altar.getEntityData().getNonDefaultValues().stream().map(value -> String.valueOf(value.value())).toList().toString();
	}
}
